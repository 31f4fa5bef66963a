package internet.speedtest.connection.network.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * The unique uuid index makes SQLite reject a second row with the same uuid.
 */
@Entity(
    tableName = "history",
    indices = [Index(value = ["uuid"], unique = true), Index(value = ["date"])]
)
data class History(
    @ColumnInfo(name = "d_speed") var dSpeed: Double,
    @ColumnInfo(name = "u_speed") var uSpeed: Double,
    @ColumnInfo(name = "ping") var ping: Int,
    @ColumnInfo(name = "jitter") var jitter: Int,
    @ColumnInfo(name = "loss") var loss: Int,
    @ColumnInfo(name = "net_type") var netType: String,
    @ColumnInfo(name = "operator") var operator: String,
    @ColumnInfo(name = "server_name") var serverName: String,
    @ColumnInfo(name = "ip") var ip: String,
    @ColumnInfo(name = "date") var date: Date = Date(System.currentTimeMillis()),
    @ColumnInfo(name = "uuid") var uuid: UUID = UUID.randomUUID()
) : Serializable {

    /**
     * Room treats 0 as unset and assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Long = 0

    /**
     * Room ignores this constructor; it fills zeros and "unknown", with date and uuid at their
     * defaults.
     */
    @Ignore
    constructor() : this(0.0,0.0,0,0,0,"unknown","unknown","unknown","unknown")
}
