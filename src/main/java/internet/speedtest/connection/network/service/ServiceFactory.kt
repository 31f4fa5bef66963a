/*
 * Builds one of three objects a SpeedVpnService needs, chosen by an integer type: 0 gives the
 * AppMessenger view model from the application's view model store, 1 the system
 * ConnectivityManager, and any other value a new UnderlyingNetworkCallback for that service. The
 * result is typed Any, so each caller casts it.
 */
package internet.speedtest.connection.network.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.ViewModelProvider

import com.vallelia.base.BaseApp

import internet.speedtest.connection.network.AppMessenger

class ServiceFactory(
    private val service: SpeedVpnService,
    private val type: Int,
): () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> ViewModelProvider(
                service.application as BaseApp,
                ViewModelProvider.AndroidViewModelFactory.getInstance(service.application)
            ).get(AppMessenger::class.java)
            1 -> service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            else -> UnderlyingNetworkCallback(service)
        }
    }
}
