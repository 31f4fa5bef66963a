package com.my.speedtestlibrary

import com.google.android.gms.maps.model.LatLng
import com.my.speedtestlibrary.models.STProvider
import com.my.speedtestlibrary.models.STServer
import org.jsoup.select.Elements

class ServerParser {

    /**
     * Read by loadServers to pick the public, premium or default path; null or any other
     * value takes the default path.
     */
    var testType: String? = null

    fun parseServers(
        elements: Elements,
        provider: STProvider?,
    ): ArrayList<STServer> {
        val servers: ArrayList<STServer> = ArrayList<STServer>()
        for (element in elements) {
            val server = element.select("server")
            var url = server.attr("url")
            // Rewrites a ":80" port to ":8080" unless the URL already contains "8080" anywhere;
            // other ports starting with 80, such as 8000, are kept.
            if (!url.contains("8080")) url = url.replace(Regex(":80(?=/|$)"), ":8080")
            val lat = server.attr("lat")
            val lon = server.attr("lon")
            val name = server.attr("name")
            val sponsor = server.attr("sponsor")
            val host = server.attr("host")
            val newServer = STServer(
                url,
                lat,
                lon,
                name,
                sponsor,
                host
            )
            // great-circle (haversine) distance to the provider, in kilometres
            if (provider != null) {
                // The !! conversions throw if a coordinate is null or not numeric, which ends the
                // whole parse rather than skipping this server.
                val from = LatLng(provider.lat?.toDouble()!!, provider.lon?.toDouble()!!)
                val to = LatLng(newServer.lat?.toDouble()!!, newServer.lon?.toDouble()!!)
                val fromLat = Math.toRadians(from.latitude)
                val fromLng = Math.toRadians(from.longitude)
                val toLat = Math.toRadians(to.latitude)
                val deltaLng = fromLng - Math.toRadians(to.longitude)
                val sinLat = Math.sin((fromLat - toLat) * 0.5)
                val sinLng = Math.sin(deltaLng * 0.5)
                val havLng = Math.cos(fromLat) * (sinLng * sinLng)
                // Mean Earth radius 6371009 m, then divided by 1000 and truncated to whole km.
                // Example: points one degree of latitude apart give 111.
                newServer.distance = (Math.asin(Math.sqrt(Math.cos(toLat) * havLng + sinLat * sinLat)) * 2.0
                        * 6371009.0 / 1000).toInt()
            }
            servers.add(newServer)
        }
        return servers
    }

}
