/*
 * Concrete Room database that builds the SQLite open helper around HistoryOpenHelperDelegate and
 * tracks changes to the history table. It can wipe all rows and lazily creates one HistoryDao. Its
 * static helpers let the delegate reach the inherited callback list, set the open database handle
 * and start the invalidation tracker, which is the path the delegate's onOpen uses.
 */
package internet.speedtest.connection.network.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.HistoryDao;

public final class HistoryRecordsDB_Impl extends HistoryRecordsDB {
  /**
   * Volatile for the double-checked lazy creation in historyDao.
   */
  public volatile HistoryDao _historyDao;

  /**
   * The three callback getters return the same list, which may be null.
   */
  public static List getCallbacksForDrop(HistoryRecordsDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(HistoryRecordsDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(HistoryRecordsDB_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getCallbacksForOpen(HistoryRecordsDB_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(HistoryRecordsDB_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The first hash matches the row the delegate writes into room_master_table; RoomOpenHelper
    // checks the stored value against these on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new HistoryOpenHelperDelegate(this),
        "7e533857abf2eadf31c9001e07f80932", "6c0953feeaf30a004a8c773bebcd2156");
    // A null config.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so the tracker watches only history.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history");
  }

  @Override
  public final void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when this call is nested in an outer
      // transaction the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryDao needs no type converters.
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so the list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final HistoryDao historyDao() {
    // Fast path without the lock; the second check inside synchronized makes two racing threads
    // share one DAO.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao(this);
        }
        return _historyDao;
      }
    }
  }
}
