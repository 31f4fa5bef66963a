// Stand-in for the history DAO's Room-generated insertion adapter
package app.permission;

public class HistoryInsertAdapter {
    public HistoryInsertAdapter(app.permission.HistoryDaoHolder dao, androidx.room.RoomDatabase database) {}
}
