// Stand-in for Room's generated adapters of the history DAO (not in the tree)
package app.permission;

public class HistoryInsertAdapter {
    public HistoryInsertAdapter(app.permission.PermissionHelper p0, androidx.room.RoomDatabase p1) {}
}
