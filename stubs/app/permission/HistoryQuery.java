// Stand-in for Room's generated adapters of the history DAO (not in the tree)
package app.permission;

public class HistoryQuery {
    public HistoryQuery(androidx.room.RoomDatabase database, int kind) {}
}
