/*
 * Routes taps for several screens through one View.OnClickListener. The integer actionType picks a
 * branch in onClick, and target is cast to the object that branch expects; inside a branch, v.id
 * tells apart the buttons of that screen. Branches log analytics events, read or write shared
 * preferences, start activities, and show or dismiss dialogs. Branches 2 and 7 share the single
 * AppDialog.dialog slot: each builds and shows a dialog only when the slot is empty or not
 * showing, and branch 8 and the else branch dismiss it and clear the slot. The clean-history
 * confirm button is itself a router with type 9, which falls into the else branch, so the cleanup
 * request is dispatched only after the user confirms.
 */
package com.zenvivel.rateus.ratingBar

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.LogHelpers
import app.util2.ApplicationHolder
import permissions.PermissionUtils
import com.zenvivel.rateus.R as RateUsR
import com.google.android.material.datepicker.MaterialDatePicker
import events.VpnIdle
import internet.speedtest.connection.network.AppMessenger
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.service.ServiceContract
import internet.speedtest.connection.network.service.SpeedVpnService
import internet.speedtest.connection.network.ui.main.ClickHandler
import internet.speedtest.connection.network.ui.main.history.CleanAllHistory
import internet.speedtest.connection.network.ui.main.history.HistoryFragment
import internet.speedtest.connection.network.ui.main.history.HistoryRequester
import internet.speedtest.connection.network.ui.main.history.HistoryShareCallback
import internet.speedtest.connection.network.ui.main.setting.SettingFragment
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragment
import internet.speedtest.connection.network.ui.main.speedtest.SpeedFragmentCallback
import internet.speedtest.connection.network.ui.main.speedtest.NetworkTypeListener
import internet.speedtest.connection.network.ui.main.virtual.SelectVpnServiceDialogFragment
import internet.speedtest.connection.network.ui.main.virtual.VirtualActionHandler
import internet.speedtest.connection.network.ui.main.virtual.VirtualFragment
import internet.speedtest.connection.network.ui.privacypolicy.PrivacyPolicyActivity
import internet.speedtest.connection.network.ui.result.ResultActivity
import internet.speedtest.connection.network.ui.search.ServiceSelectDialogFragment
import internet.speedtest.connection.network.utils.DateFormats
import internet.speedtest.connection.network.utils.PreferenceHelper
import internet.speedtest.connection.network.utils.ShareCaptureRunnable
import internet.speedtest.connection.network.utils.StorageUtils
import kotlin.text.AppDialog
import rating.RateListener
import app.permission.PermissionHelper
import state.SpeedState
import app.util.TaskUtils

/**
 * Click listener shared by several screens; [actionType] selects which handler runs
 * and [target] is the object the handler works on.
 */
class ViewClickRouter(@JvmField val target: Any?, @JvmField val actionType: Int) : View.OnClickListener {

    /**
     * The cast of target in each branch must match actionType. A router built with a mismatched
     * pair throws ClassCastException on the first tap, before any other work in that branch.
     */
    override fun onClick(v: View) {
        val self = this.target
        when (this.actionType) {

            // The dialog's ratingSubmitted flag carries the state between taps. It is set to true
            // only on the below-five path, so one tap can either leave for the store or switch to
            // the thank-you view, never both.
            0 -> {
                // RateUsDialog action button: first tap submits the rating, second tap closes
                val dialog = self as RateUsDialog
                // On the five-star path the dialog dismisses right after startActivity. If that
                // call throws, ratingSubmitted stays false and the dialog stays open, so the next
                // tap tries the store again.
                if (dialog.ratingSubmitted) {
                    dialog.dismiss()
                } else {
                    // Analytics runs only when a rateListener was attached. The settings branch
                    // attaches one whose target is the SettingFragment, which this code reads back
                    // through rateListener.target.
                    val rateListener = dialog.rateListener
                    if (rateListener != null) {
                        // The float rating is truncated, not rounded. For example, 4.5 stars gives
                        // starsInt 4 and is logged as "4".
                        val starsInt = dialog.ratingBar.rating.toInt()
                        val bundle = Bundle().apply { putString("stars", starsInt.toString()) }
                        val fragment = rateListener.target as SettingFragment
                        val analytics = fragment.analytics
                        if (analytics != null) {
                            analytics.a(bundle, "settings_rate_this_app_click_p")
                        }
                        // The second event fires only when the truncated value is exactly 5. The
                        // first event is logged for every rating.
                        if (starsInt == 5) {
                            val analytics2 = fragment.analytics
                            if (analytics2 != null) {
                                analytics2.a(bundle, "settings_rate_on_google_play")
                            }
                        }
                    }
                    // The raw float is compared here, not starsInt. A rating of 4.5 fails this
                    // check and goes to the thank-you view, which matches the truncated value
                    // logged above.
                    if (dialog.ratingBar.rating == 5.0F) {
                        try {
                            // The store URI carries the hosting activity's package name, so the
                            // listing opened is that of the running app.
                            val uri = Uri.parse("market://details?id=" + dialog.requireActivity().packageName)
                            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                // The intent is limited to the store app's package. If that app is
                                // missing, startActivity throws, the catch below only prints the
                                // trace, and the dialog stays open.
                                `package` = "com.android.vending"
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            dialog.startActivity(intent)
                            dialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // The thank-you view hides the question and the stars, resets the emoji,
                        // relabels the action button "ok" and swaps the title and message. Setting
                        // ratingSubmitted last makes the next tap dismiss the dialog.
                        dialog.ratingForUsText.visibility = View.INVISIBLE
                        dialog.ratingBar.visibility = View.INVISIBLE
                        dialog.emojiImage.setImageResource(RateUsR.drawable.ic_emoji_default)
                        dialog.actionButton.text = dialog.getString(RateUsR.string.ok)
                        dialog.titleText.text = dialog.getResources().getString(RateUsR.string.thank_you_for_your_feedback)
                        dialog.messageText.text = dialog.getResources().getString(RateUsR.string.our_great_motivation_message)
                        dialog.ratingSubmitted = true
                    }
                }
            }
            // Any tap routed here with type 1 simply dismisses the picker held in target.
            1 -> {
                // MaterialDatePicker click
                (self as MaterialDatePicker<*>).dismiss()
            }
            2 -> {
                // HistoryFragment share and clean buttons
                val historyFragment = self as HistoryFragment
                val id = v.id
                if (id == R.id.share_img) {
                    // The comparison is with true, so a null isEmpty value counts as having data
                    // and goes on to the permission request.
                    if (historyFragment.uiStates.isEmpty.get() == true) {
                        Toast.makeText(
                            historyFragment.mActivity.applicationContext,
                            historyFragment.getString(R.string.error_no_data),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The permission request is built on the fragment's current activity, and
                        // its result goes to a HistoryShareCallback that wraps this fragment.
                        val activity = historyFragment.getActivity()
                        val permissionRequest = PermissionHelper(activity)
                        // The cast keeps the same list object, so the add below changes the list
                        // the helper itself requests.
                        val list = permissionRequest.primary as ArrayList<String>
                        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
                        // The storage permission is added only when it is absent, so repeated
                        // share taps do not stack duplicate entries.
                        if (!PermissionUtils.containsPermission(list, permission)) {
                            list.add(permission)
                        }
                        permissionRequest.request(HistoryShareCallback(historyFragment))
                    }
                } else if (id == R.id.clean_img) {
                    // The event is logged only when the fragment has an analytics instance; a null
                    // instance skips logging silently.
                    historyFragment.firebaseAnalytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "history_delete_click")
                    }
                    val requireActivity = historyFragment.requireActivity()
                    val title = historyFragment.getString(R.string.history_clean_title)
                    val message = historyFragment.getString(R.string.history_clean_tip)
                    val confirm = historyFragment.getString(R.string.confirm)
                    // This callback wraps the fragment and becomes the target of the confirm
                    // button's router, which is how the else branch later reaches the fragment's
                    // requester.
                    val historyShareCallback = HistoryShareCallback(historyFragment)
                    val alertDialog = AppDialog.dialog
                    // Only one dialog is kept in AppDialog.dialog. While it is showing, further taps on
                    // clean are ignored.
                    if (alertDialog == null || !alertDialog.isShowing()) {
                        // The dialog is themed with MyDialogStyle and built on the fragment's
                        // activity. requireActivity throws if the fragment is detached.
                        val builder = AlertDialog.Builder(
                            requireActivity, R.style.MyDialogStyle
                        )
                        // The layout is inflated with no parent and without attaching, because the
                        // builder takes the view through setView.
                        val inflate = LayoutInflater
                            .from(requireActivity)
                            .inflate(R.layout.dialog_msg_layout, null as ViewGroup?, false)
                        // The layout must contain all four ids. The non-null assertions throw if
                        // any view is missing.
                        val titleText = inflate.findViewById<TextView>(R.id.dialog_title)!!
                        val messageText = inflate.findViewById<TextView>(R.id.dialog_msg)!!
                        val actionButton = inflate.findViewById<TextView>(R.id.dialog_ok)!!
                        val cancelButton = inflate.findViewById<TextView>(R.id.dialog_no)!!
                        titleText.text = title
                        actionButton.text = confirm
                        messageText.text = message
                        // Confirm uses type 9, which is not matched by any numbered branch and so
                        // runs the else branch: dismiss, then dispatch the clean request.
                        actionButton.setOnClickListener(ViewClickRouter(historyShareCallback, 9))
                        cancelButton.setOnClickListener(ClickHandler(1))
                        // The dialog is stored in the shared slot before it is shown. That lets
                        // the else branch find and dismiss it through AppDialog.dialog.
                        AppDialog.dialog = builder.setView(inflate).create()
                        AppDialog.show()
                    }
                }
            }
            // Unit rows write select_unit, a preference read back by the result share dialog.
            // There 0 maps to the Mbps label, 1 to MB and any other value to KB.
            3 -> {
                // SettingFragment rows
                val settingFragment = self as SettingFragment
                val id = v.id
                // The preference is written only when the value changes. If select_unit is 1 and
                // Mbps is tapped, 0 is stored and updateUnit runs; tapping Mbps again does
                // nothing.
                if (id == R.id.un_mbps) {
                    if ((PreferenceHelper.get(
                            ApplicationHolder.requireApplication(), "select_unit", 0
                        ) as Number).toInt() != 0
                    ) {
                        PreferenceHelper.put(ApplicationHolder.requireApplication(), "select_unit", 0)
                        settingFragment.updateUnit()
                    }
                } else if (id == R.id.un_mb) {
                    // Same check for value 1; a missing preference reads as 0, so the first MB tap
                    // always writes.
                    if ((PreferenceHelper.get(
                            ApplicationHolder.requireApplication(), "select_unit", 0
                        ) as Number).toInt() != 1
                    ) {
                        PreferenceHelper.put(ApplicationHolder.requireApplication(), "select_unit", 1)
                        settingFragment.updateUnit()
                    }
                } else if (id == R.id.un_kb) {
                    // Same check for value 2. Picking KB writes 2, which the share dialog maps
                    // through its else case.
                    if ((PreferenceHelper.get(
                            ApplicationHolder.requireApplication(), "select_unit", 0
                        ) as Number).toInt() != 2
                    ) {
                        PreferenceHelper.put(ApplicationHolder.requireApplication(), "select_unit", 2)
                        settingFragment.updateUnit()
                    }
                } else if (id == R.id.rate_layout) {
                    settingFragment.analytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "settings_rate_us_click")
                    }
                    // The listener holds this fragment as its target, and branch 0 casts it back
                    // to SettingFragment for its analytics calls.
                    val rateUsDialog = RateUsDialog()
                    val childFragmentManager = settingFragment.childFragmentManager
                    rateUsDialog.rateListener = RateListener(settingFragment, 22)
                    // The dialog is shown on the child fragment manager under the tag
                    // "RateUsDialog", so its lifetime is tied to the settings fragment.
                    rateUsDialog.show(childFragmentManager, "RateUsDialog")
                } else if (id == R.id.privacy_policy_layout) {
                    val intent = Intent(
                        settingFragment.mActivity, PrivacyPolicyActivity::class.java
                    ).apply {
                        // Both policy rows open the same activity; only the isPrivacy extra, true
                        // here and false for terms, tells it which page to show.
                        putExtra("isPrivacy", true)
                    }
                    settingFragment.startActivity(intent)
                } else if (id == R.id.terms_of_layout) {
                    val intent = Intent(
                        settingFragment.mActivity, PrivacyPolicyActivity::class.java
                    ).apply {
                        putExtra("isPrivacy", false)
                    }
                    settingFragment.startActivity(intent)
                } else if (id == R.id.feedback_layout) {
                    // The host activity is used as the context both to build the mail intent and
                    // to start it.
                    val context: Context = settingFragment.mActivity
                    try {
                        // SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                        // recipient comes from the EMAIL extra.
                        val intent = Intent(
                            "android.intent.action.SENDTO", Uri.parse("mailto:")
                        ).apply {
                            putExtra(
                                "android.intent.extra.EMAIL", arrayOf("feedback@mail.example")
                            )
                            val appLabel = context.packageManager
                                .getApplicationLabel(context.applicationInfo)
                            // If the package lookup throws NameNotFoundException, the subject
                            // still builds with version 0.
                            val versionCode: Int = try {
                                context.packageManager.getPackageInfo(
                                    context.packageName, 0
                                ).versionCode
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                0
                            }
                            // The subject joins the app label, the version, the device model and
                            // the OS release. For example, label MyApp, version 12, model ModelX
                            // and release 13 give
                            // "GP_FeedBack:MyApp(App_Version:12)-ModelX(ver:13)".
                            val subject =
                                "GP_FeedBack:" + appLabel + "(App_Version:" + versionCode + ")-" + android.os.Build.MODEL + "(ver:" + android.os.Build.VERSION.RELEASE + ")"
                            putExtra("android.intent.extra.SUBJECT", subject)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // With no mail app installed, startActivity throws. The catch below prints
                        // the trace and shows a short error toast.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            context.applicationContext, "Error please try again", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // The speed screen uses one router for the go, cancel, server and location buttons,
            // told apart by view id.
            4 -> {
                // SpeedFragment buttons
                val speedFragment = self as SpeedFragment
                val id = v.id
                if (id == R.id.goButton) {
                    speedFragment.analytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "home_go_click")
                    }
                    // The go tap is logged first, then the fragment's startConnecting runs.
                    speedFragment.startConnecting()
                } else if (id == R.id.cancel_img) {
                    speedFragment.analytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "cancel_speed_test_click")
                    }
                    // resetResults runs only while a test is in progress. At other times the
                    // cancel tap only logs the event.
                    if (speedFragment.isTesting()) {
                        speedFragment.resetResults()
                    }
                } else if (id == R.id.service_layout) {
                    val speedState = speedFragment.uiStates.testStatus.get()
                    // The server cannot be changed during the download or upload phase; the toast
                    // replaces the picker in those two states.
                    if (speedState == SpeedState.RUN_TESTING_DOWNLOAD || speedState == SpeedState.RUN_TESTING_UPLOAD) {
                        Toast.makeText(
                            speedFragment.mActivity,
                            speedFragment.getString(R.string.error_is_testing),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        speedFragment.analytics?.let { analytics ->
                            LogHelpers.logEvent(analytics, "home_test_server_click")
                        }
                        // The server can be changed while the screen is idle with a server ready;
                        // comparing with true means a null counts as not selectable.
                        if (true == speedFragment.uiStates.isIdle.get()) {
                            val serviceSelectDialogFragment = ServiceSelectDialogFragment()
                            val childFragmentManager = speedFragment.childFragmentManager
                            // showNow commits the dialog at once, so it is already attached when
                            // the dismiss listener is set and when the delayed runnable runs.
                            serviceSelectDialogFragment.showNow(childFragmentManager, "ServiceSelectDialogFragment")
                            serviceSelectDialogFragment.setOnDismissListener(
                                SpeedFragmentCallback(speedFragment)
                            )
                            // The filler runs 300 ms after posting, with mode 10. The virtual
                            // branch posts the same class with mode 11.
                            speedFragment.postDelayed(
                                androidx.browser.trusted.ServerDialogFiller(speedFragment, serviceSelectDialogFragment, 10), 300L
                            )
                        }
                    }
                } else if (id == R.id.open_location_permissions) {
                    val hostContext = speedFragment.appContext
                    // The not-null assertion below assumes the system always returns a
                    // LocationManager for LOCATION_SERVICE.
                    val locationManager = hostContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // When the GPS provider is off, the flag is set before the system location
                        // settings screen opens. When GPS is on, the permission check runs
                        // instead.
                        speedFragment.needsLocationRefresh = true
                        speedFragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        speedFragment.ensureLocationPermission()
                    }
                }
            }
            // Type 5 only closes the server picker dialog held in target.
            5 -> {
                // SelectVpnServiceDialogFragment close button
                val selectVpnServiceDialogFragment = self as SelectVpnServiceDialogFragment
                selectVpnServiceDialogFragment.dismiss()
            }
            6 -> {
                // VirtualFragment buttons
                val virtualFragment = self as VirtualFragment
                val id = v.id
                // start_layout calls startVpn without checking VpnState, unlike the two buttons
                // below.
                if (id == R.id.start_layout) {
                    virtualFragment.startVpn()
                } else if (id == R.id.tick_img) {
                    // Disconnect runs only while VpnState.running is true and the soft reference still holds
                    // a service. A cleared reference makes the tap do nothing.
                    if (com.bumptech.glide.VpnState.running) {
                        // The service is held through a soft reference, so get can return null
                        // once the object is collected. The cast then yields null and nothing is
                        // stopped.
                        val softReference = com.bumptech.glide.VpnState.service
                        (if (softReference != null) softReference.get() as ServiceContract? else null)?.let { service ->
                            val speedVpnService = service as SpeedVpnService
                            speedVpnService.stopVpn()
                        }
                    }
                } else if (id == R.id.service_change_layout) {
                    // Servers can be changed only while VpnState.running is false. Otherwise a toast is shown
                    // instead.
                    if (!com.bumptech.glide.VpnState.running) {
                        virtualFragment.analytics?.let { analytics ->
                            LogHelpers.logEvent(analytics, "change_servers_click_p")
                        }
                        // The picker is shown with showNow so the dismiss listener and the filler
                        // posted 300 ms later both see an attached dialog.
                        val selectVpnServiceDialogFragment = SelectVpnServiceDialogFragment()
                        val childFragmentManager = virtualFragment.childFragmentManager
                        selectVpnServiceDialogFragment.showNow(childFragmentManager, "SelectVpnServiceDialogFragment")
                        selectVpnServiceDialogFragment.setOnDismissListener(
                            VirtualActionHandler(virtualFragment)
                        )
                        virtualFragment.postDelayed(
                            androidx.browser.trusted.ServerDialogFiller(virtualFragment, selectVpnServiceDialogFragment, 11), 300L
                        )
                    } else {
                        Toast.makeText(
                            virtualFragment.mActivity,
                            virtualFragment.getString(R.string.virtual_disconnected_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Back and try_vpn finish with false and test_again finishes with true. The flag
            // passed to finishWithResult is the only difference the caller sees.
            7 -> {
                // ResultActivity buttons
                val resultActivity = self as ResultActivity
                val id = v.id
                if (id == R.id.back_img) {
                    resultActivity.finishWithResult(false)
                } else if (id == R.id.share_img) {
                    resultActivity.analytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "speed_test_result_page_share_click")
                    }
                    // Sharing needs a loaded history record. With none, the tap only logs the
                    // event.
                    if (null != resultActivity.history) {
                        val dcimSpeedTestPath = StorageUtils.dcimSpeedTestPath
                        // The target directory is created first. The file path is made by plain
                        // concatenation, so dcimSpeedTestPath must already end with a separator.
                        StorageUtils.createDirectory(dcimSpeedTestPath)
                        val sharePath = "$dcimSpeedTestPath" + "share.jpg"
                        val history = resultActivity.history!!
                        val alertDialog = AppDialog.dialog
                        // The share dialog is created only when no AppDialog.dialog dialog is showing, the
                        // same single-dialog rule as the clean dialog.
                        if (alertDialog == null || !alertDialog.isShowing()) {
                            val builder = AlertDialog.Builder(resultActivity, R.style.MyDialogStyle)
                            val inflate = LayoutInflater
                                .from(resultActivity)
                                .inflate(R.layout.dialog_share_layout, null, false)
                            // Every listed id must exist in dialog_share_layout. Each lookup
                            // asserts non-null and throws if the view is missing.
                            val shareLayout = inflate.findViewById<LinearLayout>(R.id.share_layout)!!
                            val mText = inflate.findViewById<TextView>(R.id.m_text)!!
                            val downloadValueText = inflate.findViewById<TextView>(R.id.dvalue_text)!!
                            val uploadValueText = inflate.findViewById<TextView>(R.id.uvalue_text)!!
                            val downloadUnitText = inflate.findViewById<TextView>(R.id.d_unit)!!
                            val uploadUnitText = inflate.findViewById<TextView>(R.id.u_unit)!!
                            val pingText = inflate.findViewById<TextView>(R.id.ping_text)!!
                            val jitterText = inflate.findViewById<TextView>(R.id.jitter_text)!!
                            val lossText = inflate.findViewById<TextView>(R.id.loss_text)!!
                            val networkingText = inflate.findViewById<TextView>(R.id.result_networking_msg)!!
                            val operatorText = inflate.findViewById<TextView>(R.id.result_operator_msg)!!
                            val serverText = inflate.findViewById<TextView>(R.id.result_server_msg)!!
                            val ipText = inflate.findViewById<TextView>(R.id.result_ip_msg)!!
                            val dateText = inflate.findViewById<TextView>(R.id.result_date_msg)!!
                            val closeImage = inflate.findViewById<ImageView>(R.id.dialog_x)!!
                            // The unit label and the value formatting both use this one
                            // select_unit value, so the labels always match the numbers shown.
                            val selectUnit = (PreferenceHelper.get(
                                ApplicationHolder.requireApplication(), "select_unit", 0
                            ) as Number).toInt()
                            val unit = when (selectUnit) {
                                0 -> resultActivity.getString(R.string.unit_mbps)
                                1 -> resultActivity.getString(R.string.unit_mb)
                                else -> resultActivity.getString(R.string.unit_kb)
                            }
                            downloadUnitText.text = unit
                            uploadUnitText.text = unit
                            // A negative ping, jitter or loss is treated as no value. The view
                            // then keeps its inflated default text.
                            if (history.ping >= 0) {
                                pingText.text = history.ping.toString()
                            }
                            if (history.jitter >= 0) {
                                jitterText.text = history.jitter.toString()
                            }
                            if (history.loss >= 0) {
                                lossText.text = history.loss.toString()
                            }
                            // A negative download speed leaves both the download value and the
                            // m_text figure at their defaults.
                            if (history.dSpeed >= 0.0) {
                                downloadValueText.text = TaskUtils.formatValue(
                                    history.dSpeed.toFloat(), selectUnit
                                )
                                // m_text shows the rounded download speed times ten, with 0 raised
                                // to 1. For example, a rounded 0 shows "10" and a rounded 7 shows
                                // "70".
                                val formatRounded = TaskUtils.formatRounded(history.dSpeed.toFloat(), 1)
                                var rounded = formatRounded.toInt()
                                if (rounded == 0) {
                                    rounded = 1
                                }
                                mText.text = (rounded * 10).toString()
                            }
                            // The upload value uses the same formatter and unit as the download
                            // value, and a negative upload speed leaves the text unchanged.
                            if (history.uSpeed >= 0.0) {
                                uploadValueText.text = TaskUtils.formatValue(
                                    history.uSpeed.toFloat(), selectUnit
                                )
                            }
                            networkingText.text = history.netType
                            operatorText.text = history.operator
                            serverText.text = history.serverName
                            ipText.text = history.ip
                            // The timestamp is taken from history.date.time and shown through the
                            // shared date-time format.
                            dateText.text = DateFormats.dateTimeFormat.format(history.date.time)
                            // The dialog is stored in the shared slot before showing, so the same
                            // single-dialog checks used elsewhere can see and clear it.
                            AppDialog.dialog = builder.setView(inflate).create()
                            AppDialog.show()
                            // After showing, the dialog is made non-cancelable and ignores outside
                            // touches, so back presses and outside taps cannot close it.
                            val alertDialog2 = AppDialog.dialog!!
                            alertDialog2.setCanceledOnTouchOutside(false)
                            val alertDialog3 = AppDialog.dialog!!
                            alertDialog3.setCancelable(false)
                            // The runnable runs 600 ms after posting, so it reads share_layout
                            // after the dialog has been shown and filled in, and saves to
                            // sharePath.
                            inflate.postDelayed(
                                ShareCaptureRunnable(shareLayout, sharePath, resultActivity, closeImage, 0), 600L
                            )
                        }
                    }
                } else if (id == R.id.test_again) {
                    resultActivity.analytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "speed_test_result_page_test_again_click")
                    }
                    resultActivity.finishWithResult(true)
                } else if (id == R.id.try_vpn) {
                    resultActivity.analytics?.let { analytics ->
                        LogHelpers.logEvent(analytics, "try_vpn_click")
                    }
                    // The VpnIdle event is dispatched through the activity's messenger before the
                    // activity finishes with false.
                    val messenger = resultActivity.appMessenger as AppMessenger
                    messenger.dispatch(VpnIdle)
                    resultActivity.finishWithResult(false)
                }
            }
            // Type 8 does the dialog cleanup first and then marks the rate prompt as handled.
            8 -> {
                // Rate prompt cancel button on the speed test screen
                val networkTypeListener = self as NetworkTypeListener
                val alertDialog = AppDialog.dialog
                // Clearing AppDialog.dialog after dismiss lets the next single-dialog check create a fresh
                // dialog.
                if (alertDialog != null && alertDialog.isShowing()) {
                    // The slot is read again after the check. Both reads see the same dialog
                    // because this all runs on the click thread.
                    val alertDialog = AppDialog.dialog!!
                    alertDialog.dismiss()
                    AppDialog.dialog = null
                }
                // showed_comment is stored as true whether or not a dialog was showing when cancel
                // was tapped.
                PreferenceHelper.put(ApplicationHolder.requireApplication(), "showed_comment", true as Any?)
                // The analytics instance is taken from the fragment held by the
                // NetworkTypeListener; a null instance skips the event.
                networkTypeListener.fragment.analytics?.let { analytics ->
                    LogHelpers.logEvent(analytics, "home_cancel_rate_click")
                }
            }
            else -> {
                // Confirm button of the clean history dialog
                val alertDialog = AppDialog.dialog
                // The dismiss and the clearing of the slot happen before the dispatch, so the
                // clean dialog is gone before the clean request is sent.
                if (alertDialog != null && alertDialog.isShowing()) {
                    val alertDialog = AppDialog.dialog!!
                    alertDialog.dismiss()
                    AppDialog.dialog = null
                }
                // The nullable cast means a router built with a null target only closes the dialog
                // and dispatches nothing.
                val historyShareCallback = this.target as HistoryShareCallback?
                if (historyShareCallback != null) {
                    // The clean request goes to the history fragment's requester, reached through
                    // the callback created when the dialog was built.
                    val dispatcher = historyShareCallback.fragment.requester
                    val cleanAllHistory = CleanAllHistory()
                    // Each clean request is stamped with the current time in milliseconds before
                    // it is dispatched.
                    cleanAllHistory.flag = System.currentTimeMillis()
                    dispatcher.dispatch(cleanAllHistory)
                }
            }

        }
    }
}
