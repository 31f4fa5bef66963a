// Stand-in for the history DAO's Room-generated shared SQL statements
package app.permission;

public class HistoryQuery {
    public HistoryQuery(androidx.room.RoomDatabase database, int kind) {}
}
