package kotlin.collections;

import dao.HistoryDao;
import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.Job;

/**
 * Process-wide holder of the history DAO, set by the database init job that App starts.
 */
public final class e0_2 {
    /** The running database init job, if any. */
    public static Job c;
    /** The history DAO; null until the database is open. */
    public static HistoryDao d;

    private e0_2() {
    }

    /** The history DAO, as a lateinit property: it throws while the database is not open yet. */
    public static HistoryDao getHistoryDao() {
        HistoryDao dao = d;
        if (dao == null) {
            throw new UninitializedPropertyAccessException("lateinit property historyDao has not been initialized");
        }
        return dao;
    }
}
