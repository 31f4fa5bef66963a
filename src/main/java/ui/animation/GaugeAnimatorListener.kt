/*
 * Reacts to a SuperGaugeView animation finishing by starting a speed test. Mode 0 and all start,
 * cancel and repeat callbacks do nothing. In any other mode, onAnimationEnd reads the fragment
 * from the gauge's SpeedGaugeListener. It pings the server host, resets both rates, logs a
 * page-show event, then dispatches a download test against the server's base URL.
 */
package ui.animation

import android.animation.Animator
import androidx.fragment.app.LogHelpers
import internet.speedtest.connection.network.ui.main.speedtest.SpeedGaugeListener
import internet.speedtest.connection.network.ui.main.speedtest.StartPingAction
import internet.speedtest.connection.network.ui.main.speedtest.StartTestAction
import internet.speedtest.connection.network.ui.view.SuperGaugeView

class GaugeAnimatorListener(private val mGauge: SuperGaugeView,private val mMode:Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        when(mMode){
            0->{
            }
            else->{

            }
        }

    }

    override fun onAnimationEnd(animator: Animator) {
        when(mMode){
            0->{

            }
            else->{
                val endListener = mGauge.gaugeListener
                if (endListener != null) {
                    // The gauge listener must be a SpeedGaugeListener; any other type throws
                    // ClassCastException.
                    val fragment = (endListener as SpeedGaugeListener).fragment
                    var host = fragment.server!!.host
                    if (host != null) {
                        if (host.contains(":")) {
                            host = host.split(":")[0]
                        }
                    } else {
                        host = "www.google.com"
                    }
                    val dispatcher = fragment.requester
                    val pingAction = StartPingAction()
                    pingAction.url = host
                    dispatcher.dispatch(pingAction)
                    // Both rates are zeroed so results from an earlier run do not carry into this
                    // test.
                    fragment.downloadRate = 0.0
                    fragment.uploadRate = 0.0
                    val analytics = fragment.analytics
                    if (analytics != null) {
                        LogHelpers.logEvent(analytics, "speed_test_page_show")
                    }
                    val url = fragment.server!!.url!!
                    // Remove the last "/"-separated segment from the end of the URL
                    val baseUrl = url.removeSuffix(
                        url.split("/").toTypedArray()[url.split("/").toTypedArray().size - 1]
                    )
                    fragment.requester.dispatch(StartTestAction(baseUrl, "download"))
                }
            }
        }

    }

    override fun onAnimationCancel(animator: Animator) {
        when(mMode){
            0->{

            }
            else->{

            }
        }

    }

    override fun onAnimationRepeat(animator: Animator) {
        when(mMode){
            0->{

            }
            else->{

            }
        }

    }

}
