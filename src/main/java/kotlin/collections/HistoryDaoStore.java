package kotlin.collections;

import dao.HistoryDao;
import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.Job;

/**
 * Process-wide holder of the history DAO, set by the database init job that App starts.
 */
public final class HistoryDaoStore {
    /** The running database init job, if any. */
    public static Job initJob;
    /** The history DAO; null until the database is open. */
    public static HistoryDao historyDao;

    private HistoryDaoStore() {
    }

    /** The history DAO, as a lateinit property: it throws while the database is not open yet. */
    public static HistoryDao getHistoryDao() {
        // Reading the field once means the null check and the return see the same value.
        HistoryDao dao = historyDao;
        if (dao == null) {
            // This is the same exception a Kotlin lateinit property throws, so Kotlin and Java
            // callers get one behaviour.
            throw new UninitializedPropertyAccessException("lateinit property historyDao has not been initialized");
        }
        return dao;
    }
}
