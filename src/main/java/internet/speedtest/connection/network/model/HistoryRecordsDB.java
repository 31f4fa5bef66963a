/*
 * Declares the Room database with a single History entity at version 1 and an exported schema.
 * DateConverter handles the conversion of types. HistoryDao is the only access path. A static lock
 * and a volatile slot are provided for keeping one shared instance.
 */
package internet.speedtest.connection.network.model;

import converter.DateConverter;
import dao.HistoryDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import internet.speedtest.connection.network.model.entity.History;

@TypeConverters(DateConverter.class)
@Database(entities = History.class, version = 1, exportSchema = true)
public abstract class HistoryRecordsDB extends RoomDatabase {

    public abstract HistoryDao historyDao();
    /**
     * Shared monitor object for the synchronized creation of INSTANCE.
     */
    public static final LockHolder LOCK = new LockHolder();
    /**
     * Volatile, so a thread reading it without the lock still sees an instance that another thread
     * fully built.
     */
    public static volatile HistoryRecordsDB INSTANCE;
}
