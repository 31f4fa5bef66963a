package internet.speedtest.connection.network

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import internet.speedtest.connection.network.ui.main.MainActivity
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * README's start command (`mvn -B test -Dtest=StartApp`): starts the local replacement server,
 * launches the app from its launcher as the host does, walks splash to main and its tabs, and
 * leaves a PNG of each screen it reached under target/screens/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val server = LocalServer.start(0)
        server.applySettings()
        println("local server at ${server.baseUrl()}")
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(launcher, launch).setup().get()
            println("launched ${launcher.simpleName}")
            shot(splash, "1-splash")

            var next = shadowOf(splash).nextStartedActivity
            var waited = 0L
            while (next == null && waited < 10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                waited += 250
                next = shadowOf(splash).nextStartedActivity
            }
            checkNotNull(next) { "the splash did not go on within 10 s" }
            println("splash went on to ${next.component?.shortClassName} after ${waited} ms")

            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)!!
            val tabs = listOf(R.id.navigation_speed to "speed", R.id.navigation_history to "history",
                R.id.navigation_vpn to "vpn", R.id.navigation_setting to "setting")
            tabs.forEachIndexed { i, (id, name) ->
                nav.selectedItemId = id
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                println("main screen, tab $name")
                shot(main, "${i + 2}-main-$name")
            }
        } finally {
            server.stop()
        }
    }

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path}")
    }
}
