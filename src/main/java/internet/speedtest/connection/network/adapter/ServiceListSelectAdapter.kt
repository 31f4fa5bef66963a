/*
 * Lists speed-test servers and shows the distance from the user to each one. submitData stores the
 * servers and the user's coordinate strings, and setSelectedServer marks one row. Both trigger a
 * full refresh. onBindViewHolder highlights the selected row, computes the great-circle distance
 * when all coordinates are present, and forwards taps to the listener.
 */
package internet.speedtest.connection.network.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.my.speedtestlibrary.models.STServer
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.databinding.ViewItemSelectBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@SuppressLint("NotifyDataSetChanged")
class ServiceListSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var servers: List<STServer>? = null
    var userLatitude: String? = null
    var userLongitude: String? = null
    private var clickListener: ItemActionListener? = null
    private var selectedServer: STServer? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemDataServiceViewHolder(
            ViewItemSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * When servers is null the count is 0, so the servers!! access in onBindViewHolder is never
     * reached with null.
     */
    override fun getItemCount() = servers?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemDataServiceViewHolder) {

            var lat: Double
            var lon: Double
            var dlat: Double

            var dlon: Double

            var earthRadius: Double //CONSTANTS
            var dLat: Double
            var dLon: Double

            var a: Double

            var c: Double

            var d: Double

            holder.binding.let {
                val server = servers!![position]
                // 比较当前位置是否和选择一样，如果一样 显示蓝色背景
                if (selectedServer != null) {
                    // The selection is matched by sponsor and name together, not by object
                    // identity.
                    if (server.sponsor == selectedServer!!.sponsor && server.name == selectedServer!!.name) {
                        it.layout.setBackgroundResource(R.drawable.select_frame_bg)
                    } else {
                        it.layout.setBackgroundResource(R.drawable.frame_bg)
                    }
                } else {
                    it.layout.setBackgroundResource(R.drawable.frame_bg)
                }

                it.typeText.text = server.sponsor
                it.nameText.text = server.name
                // Cleared first, so a row without a distance shows none rather than a stale one.
                it.umText.text = ""

                if (server.lon != null && server.lat != null) {
                    // 按球面距离公式计算用户与服务器之间的距离
                    if (userLongitude != null && userLatitude != null) {
                        lat = userLongitude!!.toDouble()
                        lon = userLatitude!!.toDouble()
                        dlat = server.lon.toDouble()
                        dlon = server.lat.toDouble()

                        // The radius is in km, so earthRadius * c gives kilometres.
                        earthRadius = 6378.137 //CONSTANTS
                        dLat = ((dlat - lat) * Math.PI) / 180
                        dLon = ((dlon - lon) * Math.PI) / 180

                        // This is the haversine term sin²(Δ/2) + cos·cos·sin²(Δ/2), with both
                        // differences in radians. c = 2·asin(√a) is the central angle.
                        a = sin(dLon / 2).pow(2.0) +
                                cos((lon * Math.PI) / 180) *
                                cos((dlon * Math.PI) / 180) *
                                sin(dLat / 2).pow(2.0)

                        c = 2 * asin(sqrt(a))
                        // Converts km to metres, and the next line rounds that to four decimal places.
                        val dd = earthRadius * c * 1000
                        d = Math.round(dd*(10000)) / (10000).toDouble()

                        // Worked example: if c = 0.001, then dd = 6378.137 m and d = 6378.137.
                        // That becomes 6.378137 km, HALF_EVEN at one decimal gives 6.4, and the
                        // row shows "6.4km".
                        val inKm = BigDecimal(d / 1000)
                        val clipped = inKm.setScale(1, RoundingMode.HALF_EVEN)
                        it.umText.text = clipped.toString() + "km"
                    }
                }

                it.cardView.setOnClickListener { clickListener?.onItemClick(server) }
                it.executePendingBindings()
            }
        }
    }

    /**
     * Replaces the list and the user position together, then redraws every row.
     */
    fun submitData(servers: List<STServer>, userLatitude: String?, userLongitude: String?) {
        this.servers = servers
        this.userLatitude = userLatitude
        this.userLongitude = userLongitude
        notifyDataSetChanged()
    }

    /**
     * Every row is redrawn so the old highlight is cleared along with the new one being set.
     */
    fun setSelectedServer(selectedServer: STServer?) {
        this.selectedServer = selectedServer
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: ItemActionListener?) {
        this.clickListener = listener
    }
}
