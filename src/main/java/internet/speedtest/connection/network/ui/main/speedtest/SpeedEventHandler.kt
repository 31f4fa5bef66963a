/*
 * Turns app-wide and speed-test events into fragment UI state and follow-up work. A server list
 * starts a background fastest-server search, testing statuses move testStatus from download to
 * upload, and progress points feed the charts, the peak rates and the gauge. A finished upload
 * builds a History record and dispatches it as a SaveHistoryAction. When a SaveHistoryAction
 * reaches this handler, the result screen opens and the results are cleared 300 ms later.
 * fragment.downloadRate and uploadRate are shared with the fragment and carry the peak values from
 * progress events to the finish event.
 */
package internet.speedtest.connection.network.ui.main.speedtest

import adloader.InterstitialLoader
import adrequest.LoadRequest
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.LogHelpers
import com.github.mikephil.charting.data.Entry
import com.google.firebase.analytics.FirebaseAnalytics
import com.my.speedtestlibrary.models.STServer
import com.my.speedtestlibrary.models.TestingStatus
import events.ShowRateDialogEvent
import events.VpnStopped
import events.VpnConnected
import events.AppEvent
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.model.entity.History
import internet.speedtest.connection.network.utils.InterstitialAdState
import internet.speedtest.connection.network.utils.findFastestServer
import internet.speedtest.connection.network.utils.InterstitialLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.SpeedState
import app.util.TaskUtils
import app.core.AppBridge
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Action 0 expects AppEvent values; every other action expects SpeedEvent, and a mismatched value
 * throws ClassCastException.
 */
class SpeedEventHandler(val fragment: SpeedFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> when (value as AppEvent) {
                is VpnConnected, is VpnStopped -> {
                    // Waits 1500 ms after the VPN comes up or stops before resetting the state.
                    fragment.postDelayed(DelayedFragmentAction(fragment, 2), 1500L)
                }

                is ShowRateDialogEvent -> {
                    // A ShowRateDialogEvent only refreshes the units shown here.
                    fragment.updateUnits()
                }

                else -> {}
            }

            else -> when (val event = value as SpeedEvent) {

                is GetServiceAction -> {
                    val serversData = event.serversData
                    if (serversData != null) {
                        fragment.uiStates.isLoading.set(false)
                        val serverList = mutableListOf<STServer>()
                        // A null or empty server list skips the fastest-server search, and
                        // resultList then receives an empty list.
                        serversData.servers?.takeIf { it.isNotEmpty() }?.let {
                            serverList.addAll(it)
                            fragment.uiStates.loadingText.set(fragment.getString(R.string.server_autoing))
                            val listener = ServerSelectionListener(fragment, true)
                            // TaskUtils.job is shared, so an earlier search that is still active
                            // is cancelled before the new one replaces it.
                            TaskUtils.job?.takeIf { it.isActive }?.cancel()
                            // The search runs on the IO dispatcher and hands its pick to a
                            // ServerSelectionListener with autoStart true.
                            TaskUtils.job = CoroutineScope(Dispatchers.IO).launch {
                                findFastestServer(serverList, listener)
                            }
                        }
                        fragment.uiStates.resultList.set(serverList)
                        serversData.provider?.let { provider ->
                            fragment.provider = provider
                            // Only a non-empty IP raises hasProvider; an empty or null one leaves
                            // hasProvider and ipText unchanged.
                            provider.ip?.takeIf { it.isNotEmpty() }?.let {
                                fragment.uiStates.hasProvider.set(true)
                                fragment.uiStates.ipText.set(it)
                            }
                            provider.providername?.takeIf { it.isNotEmpty() }?.let {
                                fragment.uiStates.ispText.set(it)
                            }
                        }
                    } else {
                        // With no server data yet the loading indicator stays on, and the rest of
                        // the branch is skipped.
                        fragment.uiStates.isLoading.set(true)
                    }
                }

                is SpeedTestingStatusAction -> {
                    // Only Idle, Testing, Error and Finished statuses change anything; any other
                    // status is ignored.
                    when (val status = event.testStatus) {
                        is TestingStatus.Idle -> {
                            fragment.uiStates.testStatus.set(SpeedState.IDLE)
                        }

                        is TestingStatus.Testing -> {
                            // A Testing status with testing false changes nothing, and a testtype
                            // other than download or upload is ignored. The start of the download
                            // also marks ping as done.
                            if (status.testing) {
                                if (status.testtype.equals("download")) {
                                    fragment.uiStates.isPingDone.set(true)
                                    fragment.uiStates.downloadStarted.set(true)
                                    fragment.uiStates.testStatus.set(SpeedState.RUN_TESTING_DOWNLOAD)
                                } else if (status.testtype.equals("upload")) {
                                    fragment.uiStates.uploadStarted.set(true)
                                    fragment.uiStates.testStatus.set(SpeedState.RUN_TESTING_UPLOAD)
                                }
                            }
                        }

                        is TestingStatus.Error -> {
                            // The error text is logged and a toast is shown, then resetResults
                            // clears the results on screen.
                            Log.e("Error", status.error)
                            Toast.makeText(
                                fragment.mActivity,
                                fragment.getString(R.string.error_speed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            fragment.resetResults()
                        }

                        is TestingStatus.Finished -> {
                            // When the download finishes, the gauge drops to 0. After 1500 ms,
                            // DelayedFragmentAction code 4 dispatches the upload StartTestAction
                            // for fragment.server, which must still be non-null then or the !!
                            // throws.
                            if (status.testtype.equals("download")) {
                                fragment.uiStates.downloadStarted.set(true)
                                // Reset the gauge
                                fragment.uiStates.progressValue.set(0F)
                                // Delay before starting upload test
                                fragment.postDelayed(DelayedFragmentAction(fragment, 4), 1500L)
                                // Example: with an ad loaded at time T, a download that finishes
                                // at T + 30 min starts no load, while one at T + 60 min or later
                                // starts a new load.
                                val adState = InterstitialAdState.getInstance()
                                val context = fragment.mActivity
                                // Load an interstitial unless one is loading or a loaded one is under an hour old
                                if (!adState.isLoading &&
                                    (adState.interstitialAd == null || Date().time - adState.loadTime >= 3600000L)
                                ) {
                                    LogHelpers.logEvent(
                                        FirebaseAnalytics.getInstance(context.applicationContext),
                                        "result_interstitial_create_load"
                                    )
                                    // isLoading is set before the load call, so a second download
                                    // finish while it is still true starts no other request.
                                    adState.isLoading = true
                                    val requestBuilder = AppBridge(15)
                                    InterstitialLoader.load(
                                        context,
                                        "ca-app-pub-0000000000000000/0000000000",
                                        LoadRequest(requestBuilder),
                                        InterstitialLoadCallback(context, adState)
                                    )
                                }
                            } else if (status.testtype.equals("upload")) {
                                fragment.uiStates.uploadStarted.set(true)

                                // Calculate final metrics
                                val ping = parseOrDefault(fragment.uiStates.pingText.get())
                                val jitter = parseOrDefault(fragment.uiStates.jitterText.get())
                                val loss = parseOrDefault(fragment.uiStates.lossText.get())

                                // Peak download speed
                                val downloadSpeed = fragment.downloadRate
                                // downloadRate holds the highest y seen during the download
                                // progress. Rounding to two places with HALF_EVEN turns 25.125
                                // into 25.12 and 25.375 into 25.38.
                                val scaledDownload =
                                    BigDecimal(downloadSpeed).setScale(2, RoundingMode.HALF_EVEN)
                                        .toDouble()

                                // Peak upload speed
                                val uploadSpeed = fragment.uploadRate
                                // Upload is rounded the same way. The History below casts ispText,
                                // serverText and ipText to String, so each must be non-null when
                                // the upload finishes.
                                val scaledUpload =
                                    BigDecimal(uploadSpeed).setScale(2, RoundingMode.HALF_EVEN).toDouble()

                                // Create history record
                                val history = History(
                                    dSpeed = scaledDownload,
                                    uSpeed = scaledUpload,
                                    ping = ping,
                                    jitter = jitter,
                                    loss = loss,
                                    netType = fragment.networkType,
                                    operator = fragment.uiStates.ispText.get() as String,
                                    serverName = fragment.uiStates.serverText.get() as String,
                                    ip = fragment.uiStates.ipText.get() as String
                                )

                                // Save history
                                fragment.requester.dispatch(SaveHistoryAction(history))
                            }
                        }

                        else -> {}
                    }
                }

                is SaveHistoryAction -> {
                    // This branch runs when SaveHistoryContinuation emits the event after
                    // inserting the record. The result screen opens for the record's uuid, and a
                    // null history skips only that step; the reset 300 ms later still runs.
                    event.history?.let {
                        fragment.launcher.launch(
                            com.bumptech.glide.AppHelpers.resultIntent(
                                fragment.requireActivity(),
                                it.uuid,
                                false
                            )
                        )
                    }
                    fragment.postDelayed(DelayedFragmentAction(fragment, 1), 300L)
                }

                is PingCountIntent -> {
                    // Ping is kept as text and parsed back by parseOrDefault when the upload
                    // finishes.
                    fragment.uiStates.pingText.set(event.ping.toString())
                }

                is TestPingErrorAction -> {
                    // A ping error is only logged, and no UI state changes.
                    Log.e("TestPing", "PingError:" + event.error)
                }

                is TestJitterAndLossProgress -> {
                    val jitter = event.jitter
                    // A value of -1 or below means not measured, so the previous text stays; the
                    // same holds for loss.
                    if (jitter > -1) {
                        fragment.uiStates.jitterText.set(jitter.toString())
                    }
                    val loss = event.loss
                    if (loss > -1) {
                        fragment.uiStates.lossText.set(loss.toString())
                    }
                }

                is TestProgress -> {
                    val x = event.x
                    val y = event.y
                    // Points go to the download chart only while testStatus is
                    // RUN_TESTING_DOWNLOAD. Any other state, IDLE included, sends them to the
                    // upload side.
                    if (fragment.uiStates.testStatus.get() == SpeedState.RUN_TESTING_DOWNLOAD) {
                        fragment.uiStates.downloadEntry.set(Entry())
                        fragment.uiStates.downloadEntry.set(Entry(x, y))
                        // The rate only rises: for y values 10, 25 and 18, downloadRate ends at 25
                        // and downloadText shows the 25 reading. uploadRate works the same way
                        // below.
                        if (fragment.downloadRate < y) {
                            fragment.downloadRate = y.toDouble()
                            val unitType = fragment.uiStates.unitIndex.get() as Int
                            fragment.uiStates.downloadText.set(TaskUtils.formatRounded(y, unitType))
                        }
                    } else {
                        fragment.uiStates.uploadEntry.set(Entry())
                        fragment.uiStates.uploadEntry.set(Entry(x, y))
                        if (fragment.uploadRate < y) {
                            fragment.uploadRate = y.toDouble()
                            val unitType = fragment.uiStates.unitIndex.get() as Int
                            fragment.uiStates.uploadText.set(TaskUtils.formatRounded(y, unitType))
                        }
                    }
                    // The gauge value depends on unitIndex. For y = 12.5, index 0 gives 12.5,
                    // index 1 gives 1.5625 rounded to 1.56, and any other index gives 1562.5,
                    // truncated to 1562.0.
                    fragment.uiStates.progressValue.set(
                        when (fragment.uiStates.unitIndex.get() as Int) {
                            0 -> BigDecimal(y.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
                            1 -> BigDecimal((y / 8).toDouble()).setScale(2, RoundingMode.HALF_EVEN)
                                .toFloat()

                            else -> (y * 125).toInt().toFloat()
                        }
                    )
                }

                else -> {}
            }
        }
    }

    // Reads a stored metric; "--" means it was not measured
    private fun parseOrDefault(value: Any?): Int {
        // Only the exact string "--" maps to -1. Any other value must be a String holding an
        // integer, or the cast or toInt throws.
        return when (value) {
            "--" -> -1
            else -> (value as String).toInt()
        }
    }
}
