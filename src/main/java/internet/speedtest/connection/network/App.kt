/*
 * Sets up process-wide state at startup and shows a full-screen ad screen when the app comes back
 * to the foreground. onCreate registers the activity callbacks and the process lifecycle observer,
 * stores the application in ApplicationHolder, creates two notification channels if missing,
 * restarts the history database job and starts the ads SDK. onActivityResumed records the last
 * resumed activity's class name and ON_STOP records the stop time. ON_START reads both to decide
 * whether to launch FullVideoActivity.
 */
package internet.speedtest.connection.network

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.webkit.internal.NotificationChannels
import app.util2.ApplicationHolder
import com.google.android.gms.ads.MobileAds
import com.vallelia.base.BaseApp
import internet.speedtest.connection.network.model.InitHistoryDaoCoroutine
import internet.speedtest.connection.network.utils.NotificationState
import internet.speedtest.connection.network.utils.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v4.ChannelSetup
import kotlin.collections.HistoryDaoStore

class App : BaseApp(), LifecycleEventObserver {

    /**
     * Wall-clock millis of the last process ON_STOP, written in onStateChanged. It stays 0 until
     * the first stop, but the first ON_START returns early, so that 0 is never used.
     */
    var lastStopTime = 0L
    /**
     * Fully qualified class name of the most recently resumed activity, set by
     * activityLifecycleCallbacks. It is null until some activity resumes.
     */
    var topActivityClassName: String? = null

    // 回到前台时不启动 FullVideoActivity 的 Activity 名称
    val excludedActivityNames = arrayOf(
        "SplashActivity",
        "FullVideoActivity",
        "AdActivity"
    )


    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Runs while the object is constructed, before onCreate. It maps the Apache POI StAX factory
     * property keys to the Aalto implementations, so every later lookup of those keys in this
     * process finds them.
     */
    init {
        // 设置系统属性
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )
    }

    // 标记是否为首次启动
    var isFirstLaunch = true

    /**
     * The order matters. ApplicationHolder.setApplication must run before the requireApplication
     * calls further down. Channel setup needs notificationManager to be filled in first.
     */
    override fun onCreate() {
        super.onCreate() // 调用父类的 onCreate()

        // activityLifecycleCallbacks is a property initialised during construction, so it is
        // already non-null here even though it is declared lower in the class.
        this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // 添加自身为生命周期观察者
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        ApplicationHolder.setApplication(this)

        // 创建通知
        val instance = NotificationState.instance

        // Initialize the notification manager if not already initialized
        instance.notificationManager ?: run {
            // The manager is stored on the shared NotificationState instance, and only if nothing
            // has stored one yet.
            instance.notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        // Notification channels exist only from API 26. On older versions this whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            instance.notificationManager!!.let {
                // A channel is built, styled and registered only when the lookup returns null, so
                // repeated launches do not recreate an existing channel.
                if (NotificationChannels.vpnChannel(it) == null) {
                    ChannelSetup.prepare()
                    val mChannel = NotificationChannels.newVpnChannel()
                    NotificationChannels.setLightColor(mChannel)
                    NotificationChannels.setPrivateOnLockscreen(mChannel)
                    instance.notificationManager?.createNotificationChannel(mChannel)
                }

                instance.notificationManager!!.let { notificationManager ->
                    if (NotificationChannels.disconnectChannel(notificationManager) == null) {
                        ChannelSetup.prepare()
                        val mChannel = NotificationChannels.newDisconnectChannel()
                        NotificationChannels.setLightColor(mChannel)
                        NotificationChannels.setPrivateOnLockscreen(mChannel)

                        // Use safe call to createNotificationChannel
                        instance.notificationManager?.createNotificationChannel(mChannel)
                    }
                }
            }
        }

        // 若上一个任务仍在运行则先取消，再重新启动
        val job = HistoryDaoStore.initJob
        // Any still-active earlier init job is cancelled before the new launch replaces the
        // reference, so only one job is kept in HistoryDaoStore.initJob.
        if (job != null && job.isActive) {
            HistoryDaoStore.initJob?.cancel(null)
        }
        HistoryDaoStore.initJob = CoroutineScope(Dispatchers.IO).launch(block = InitHistoryDaoCoroutine(this, null))

        // The default is true, so on the first run, when the key is absent, this writes false. On
        // every later start the check fails and nothing is written.
        if (PreferenceHelper.get(ApplicationHolder.requireApplication(), "is_first", true)) {
            PreferenceHelper.put(ApplicationHolder.requireApplication(), "is_first", false)
        }

        // 初始化广告 SDK
        MobileAds.initialize(this) { }
    }




    /**
     * Decides on each return to the foreground whether to show FullVideoActivity. The first
     * ON_START is swallowed. After that, short gaps, an unknown top activity and excluded screens
     * are all skipped.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                if (isFirstLaunch) {
                    isFirstLaunch = false // 首次启动时不执行逻辑
                    return
                }

                // 检查时间间隔
                try {
                    val currentTime = System.currentTimeMillis()
                    val timeDiff = currentTime - lastStopTime // 毫秒
                    // Integer division drops the remainder. For example, a stop at 10000 and a
                    // start at 15900 gives 5 and is skipped, while 16500 gives 6 and continues.
                    val intervalSeconds = timeDiff / 1000 // 转换为秒

                    // Gaps of 5 s or less are treated as a brief switch away and skipped.
                    if (intervalSeconds <= 5) {
                        return
                    }

                    // 检查 Activity 名称是否为空
                    if (topActivityClassName.isNullOrEmpty()) {
                        return
                    }

                    // 分割 Activity 名称
                    val split = topActivityClassName!!.split(".")
                    val activityNameEnd = if (split.isNotEmpty()) {
                        when {
                            split.size > 1 -> split[split.size - 1]
                            else -> split[0]
                        }
                    } else {
                        null
                    }

                    // 确保不为空
                    if (activityNameEnd != null) {
                        // 仅在非排除列表中启动新的 Activity
                        if (activityNameEnd !in excludedActivityNames) {
                            val intent = Intent(this, FullVideoActivity::class.java)
                            // NEW_TASK is needed because startActivity is called from the
                            // Application context, not from an activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the check or the launch is only printed, so a failure never
                    // propagates out of the lifecycle callback.
                    e.printStackTrace()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // This is recorded on every process stop, including after an ad screen, so the
                // 5-second window is measured from the latest stop.
                lastStopTime = System.currentTimeMillis() // 更新最后停止时间
            }

            else -> {
            }
        }
    }

    /**
     * Only onActivityResumed does work. Every other callback is empty.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // 当 Activity 恢复时，记录当前顶部 Activity 的名称
            topActivityClassName = activity.javaClass.name
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
