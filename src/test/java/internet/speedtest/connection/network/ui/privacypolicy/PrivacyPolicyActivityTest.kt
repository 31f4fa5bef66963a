/*
 * Robolectric tests for the privacy policy and terms screen, run against a local HTTP server that
 * is started before each test and stopped after it. open builds the activity with the "isPrivacy"
 * extra and sets the app theme on it before setup() drives its lifecycle. The tests read the URL
 * the activity's web view last loaded and, for terms, the title text.
 */
package internet.speedtest.connection.network.ui.privacypolicy

import android.app.Application
import android.content.Intent
import android.widget.TextView
import internet.speedtest.connection.network.R
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PrivacyPolicyActivityTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port. applySettings runs before any activity is
        // built, and both tests expect the loaded URL to begin with this server's baseUrl().
        server = LocalServer.start(0).also { it.applySettings() }
    }

    @After
    fun tearDown() = server.stop()

    private fun open(isPrivacy: Boolean): PrivacyPolicyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity::class.java)
            .putExtra("isPrivacy", isPrivacy)
        return Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).also {
            // The theme is set on the instance before setup() runs onCreate, so views inflated
            // there use it.
            it.get().setTheme(R.style.Theme_IDOSpeedTest)
        }.setup().get()
    }

    @Test
    fun privacyPolicyPageLoadsFromTheConfiguredHost() {
        val url = shadowOf(open(true).webView).lastLoadedUrl

        assertEquals(server.baseUrl() + "speed-test-privacy-policy", url)
        // The page is also fetched over real HTTP, so this checks that the local server serves the
        // privacy content, not only that the URL string matches.
        assertTrue(URL(url).readText().contains("<h1>Privacy Policy</h1>"))
    }

    @Test
    fun termsPageGetsTheTermsTitle() {
        val activity = open(false)

        assertEquals(server.baseUrl() + "speed-test-terms-conditions", shadowOf(activity.webView).lastLoadedUrl)
        // With isPrivacy false, the title must show the terms-of-use string.
        assertEquals(activity.getString(R.string.setting_terms_of_use), activity.findViewById<TextView>(R.id.title)!!.text)
    }
}
