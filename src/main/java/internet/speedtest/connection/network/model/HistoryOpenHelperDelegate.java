/*
 * Supplies the hooks that RoomOpenHelper runs for the history database at schema version 1. It
 * creates the history table, a unique uuid index, a date index and Room's master row, and drops
 * history on a destructive migration. It relays create, open and drop events to the database's
 * registered callbacks. It also checks the live table against an expected column and index
 * description. It reaches HistoryRecordsDB_Impl only through that class's static helpers, which
 * hand over the callback list and install the opened database handle.
 */
package internet.speedtest.connection.network.model;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class HistoryOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * The owning database, used to fetch its callbacks and to give it the opened handle.
   */
  @NonNull
  public final HistoryRecordsDB_Impl db;

  public HistoryOpenHelperDelegate(@NonNull final HistoryRecordsDB_Impl db) {
    // Version 1 matches the version declared on HistoryRecordsDB.
    super(1);
    this.db = db;
  }

  @Override
  public final void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
    _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`d_speed` REAL NOT NULL, `u_speed` REAL NOT NULL, `ping` INTEGER NOT NULL, `jitter` INTEGER NOT NULL, `loss` INTEGER NOT NULL, `net_type` TEXT NOT NULL, `operator` TEXT NOT NULL, `server_name` TEXT NOT NULL, `ip` TEXT NOT NULL, `date` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // The unique index makes a second row with an existing uuid a constraint violation, unless the
    // insert names another conflict policy.
    _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_uuid` ON `history` (`uuid`)");
    _db.execSQL("CREATE INDEX IF NOT EXISTS `index_history_date` ON `history` (`date`)");
    // The master row stores the schema identity hash; it is the same string passed to
    // RoomOpenHelper in createOpenHelper, and Room compares the stored value on open to detect a
    // changed schema.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e533857abf2eadf31c9001e07f80932')");
  }

  @Override
  public final void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
    // Only history is dropped; the master table stays and is rewritten by createAllTables through
    // IF NOT EXISTS and INSERT OR REPLACE.
    _db.execSQL("DROP TABLE IF EXISTS `history`");
    final List<? extends RoomDatabase.Callback> _callbacks = HistoryRecordsDB_Impl.getCallbacksForDrop(db);
    // The callback list is null when none were registered, so each relay loop checks it first.
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public final void onCreate(@NonNull final SupportSQLiteDatabase _db) {
    final List<? extends RoomDatabase.Callback> _callbacks = HistoryRecordsDB_Impl.getCallbacksForCreate(db);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(_db);
      }
    }
  }

  @Override
  public final void onOpen(@NonNull final SupportSQLiteDatabase _db) {
    // The handle is installed before tracker setup and callbacks, so callbacks that use the
    // database find it open.
    HistoryRecordsDB_Impl.setDatabase(db, _db);
    HistoryRecordsDB_Impl.initInvalidationTracker(db, _db);
    final List<? extends RoomDatabase.Callback> _callbacks = HistoryRecordsDB_Impl.getCallbacksForOpen(db);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(_db);
      }
    }
  }

  @Override
  public final void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
    // Room's full-text-search sync triggers are removed before any migration runs.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public final void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
  }

  @Override
  @NonNull
  public final RoomOpenHelper.ValidationResult onValidateSchema(
      @NonNull final SupportSQLiteDatabase _db) {
    // Each Column gives name, type, not-null, primary-key position (0 for none) and default value;
    // only id has position 1, matching its PRIMARY KEY.
    final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(12);
    _columnsHistory.put("d_speed", new TableInfo.Column("d_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("u_speed", new TableInfo.Column("u_speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("ping", new TableInfo.Column("ping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("jitter", new TableInfo.Column("jitter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("loss", new TableInfo.Column("loss", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("net_type", new TableInfo.Column("net_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("server_name", new TableInfo.Column("server_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(2);
    // Name, uniqueness, columns and order must match the CREATE INDEX statements above, or
    // validation fails on any existing file.
    _indicesHistory.add(new TableInfo.Index("index_history_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
    _indicesHistory.add(new TableInfo.Index("index_history_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
    final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
    // Reads the real table from the opened database; equals compares columns, foreign keys and
    // indexes together.
    final TableInfo _existingHistory = TableInfo.read(_db, "history");
    if (!_infoHistory.equals(_existingHistory)) {
      // Returns a failure whose text lists the expected and the found schema; RoomOpenHelper
      // reports it with this message.
      return new RoomOpenHelper.ValidationResult(false, "history(internet.speedtest.connection.network.model.entity.History).\n"
              + " Expected:\n" + _infoHistory + "\n"
              + " Found:\n" + _existingHistory);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
