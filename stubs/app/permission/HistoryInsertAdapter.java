// Stand-in for the history DAO's Room-generated insertion adapter
package app.permission;

public class HistoryInsertAdapter {
    public HistoryInsertAdapter(app.permission.PermissionHelper dao, androidx.room.RoomDatabase database) {}
}
