/*
 * Opens SettingFragment, looked up by name, in a themed AppCompatActivity. Before each open, the
 * unit is reset to 0 and showed_comment to false. The tests cover choosing the MB unit and the
 * rate dialog. In the rate dialog, the star count sets the action button's label and where the tap
 * leads: mail for 2 and 3 stars, the store page for 4 and 5. After the tap the dialog records
 * showed_comment. The last two tests check that the dialog's 3-second self-close works after
 * backgrounding and after recreation. The click helper idles the main looper after each click, so
 * posted UI work runs before the asserts.
 */
package internet.speedtest.connection.network.ui.main.setting

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.TaskUtils
import com.vallelia.base.BaseApp
import com.zenvivel.rateus.R as RateUsR
import com.zenvivel.rateus.ratingBar.RateUsDialog
import internet.speedtest.connection.network.R
import internet.speedtest.connection.network.service.appClass
import internet.speedtest.connection.network.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import internet.speedtest.connection.network.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(application = BaseApp::class)
class SettingFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    private lateinit var controller: ActivityController<AppCompatActivity>

    private fun openSettings(): Fragment {
        // Both preferences are written before the screen opens, so each test starts from Mbps and
        // a rate dialog that has not been used.
        PreferenceHelper.put(app, "select_unit", 0)
        PreferenceHelper.put(app, "showed_comment", false)
        // The theme must be set on the activity before setup(), because setup runs onCreate and
        // inflates views.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_IDOSpeedTest) }.setup()
        activity = controller.get()
        // The fragment is built reflectively through its no-argument constructor.
        val fragment = appClass<Fragment>("ui.main.setting.SettingFragment").getDeclaredConstructor().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets the work the fragment posts during its first layout finish before any click.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choosingMbMarksItsRowAndChangesTheSpeedTheScreensShow() {
        val fragment = openSettings()
        fragment.click(R.id.un_mb)

        // After the click, the stored unit reads 1.
        val unit = PreferenceHelper.get(app, "select_unit", 0)
        assertEquals(1, unit)
        // The chosen row is marked by having a background, and the other row's background is
        // cleared to null.
        assertNotNull(fragment.requireView().findViewById<View>(R.id.un_mb)!!.background)
        assertNull(fragment.requireView().findViewById<View>(R.id.un_mbps)!!.background)
        // an 80 Mbit/s result is now shown as 10 MB/s
        assertEquals("10.0", TaskUtils.formatValue(80f, unit))
    }

    /** Rates in the settings' rate dialog; the button names where the rating leads before it is tapped. */
    private fun rate(stars: Float, button: Int): RateUsDialog {
        val fragment = openSettings()
        fragment.click(R.id.rate_layout)
        // The rate dialog is a child fragment of the settings fragment, found by the tag
        // "RateUsDialog".
        val dialog = fragment.childFragmentManager.findFragmentByTag("RateUsDialog") as RateUsDialog
        // Setting the rating changes the action button's label before any tap, which the next line
        // checks.
        dialog.ratingBar.rating = stars
        assertEquals(dialog.getString(button), dialog.actionButton.text)
        dialog.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the action must record that the rate dialog was used, whatever the rating.
        assertEquals(true, PreferenceHelper.get(app, "showed_comment", false))
        return dialog
    }

    @Test
    fun twoStarsSendFeedback() {
        rate(2f, RateUsR.string.send_feedback)

        val mail = shadowOf(activity).nextStartedActivity
        // ACTION_SENDTO with "mailto:" data opens a mail app, and the subject starts with
        // "GP_FeedBack:".
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("GP_FeedBack:"))
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        rate(5f, RateUsR.string.rate_in_playstore)

        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    @Test
    fun threeStarsSendFeedbackAndTheMessageSaysSo() {
        val dialog = rate(3f, RateUsR.string.send_feedback)

        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        val feedback = dialog.getString(RateUsR.string.send_feedback)
        // The message is rating_message formatted with the star count "3" and the feedback
        // button's label.
        assertEquals(dialog.getString(RateUsR.string.rating_message, "3", feedback), dialog.messageText.text.toString())
    }

    /** The sheet closes itself 3 seconds after submitting, also when the app has gone to the background. */
    @Test
    fun submittedSheetClosesAfterTheAppIsLeft() {
        rate(4f, RateUsR.string.rate_in_playstore)
        // The activity is paused and stopped and its state saved, so the dialog's 3-second close
        // runs after state has been saved.
        controller.pause().stop().saveInstanceState(Bundle())
        // This advances the shadow clock by exactly the 3 seconds the close waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val fragment = activity.supportFragmentManager.fragments.single()
        assertNull(fragment.childFragmentManager.findFragmentByTag("RateUsDialog"))
    }

    @Test
    fun submittedSheetTurnedWithTheScreenDoesNotCrashWhenItsTimeIsUp() {
        rate(4f, RateUsR.string.rate_in_playstore)
        // The activity and its fragments are rebuilt while the old dialog's timer is pending. The
        // test passes if the 3 s then run without throwing.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }
}
