// Stand-in for Room's generated adapters of the history DAO (not in the tree)
package app.permission;

public class HistoryUpdateAdapter {
    public HistoryUpdateAdapter(app.permission.HistoryDaoHolder dao, androidx.room.RoomDatabase database) {}
}
