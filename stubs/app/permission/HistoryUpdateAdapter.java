// Stand-in for the history DAO's Room-generated update adapter
package app.permission;

public class HistoryUpdateAdapter {
    public HistoryUpdateAdapter(app.permission.PermissionHelper dao, androidx.room.RoomDatabase database) {}
}
