/*
 * Robolectric tests of the app's first screens and its local database. Three tests go through
 * nextFromSplash, which launches the splash activity with the package's launch intent, lets the
 * main looper run two seconds and returns the activity the splash started. Preferences written
 * before that call choose the route: with nothing stored it is AboutUsActivity, with PREF_ABOUT
 * alone SignupActivity, and with PREF_ABOUT plus a stored user MainActivity with the first-login
 * extra. The remaining tests cover a failed schema upgrade, the intro with no slides, and the
 * signup layout.
 */
package com.app.aaochat

import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import com.app.aaochat.activities.AboutUsActivity
import com.app.aaochat.database.DatabaseHelper
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.sndkcorp.aaochat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 1-3 up to the signup screen: the start routes by PREF_ABOUT and login; the intro; signup. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each access asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextFromSplash(): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Two seconds of looper time let any delayed step of the splash run before its finish and
        // its next activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aFreshInstallOpensTheIntro() {
        assertEquals(AboutUsActivity::class.java.name, nextFromSplash().component!!.className)
    }

    @Test
    fun aSeenIntroWithoutLoginOpensSignup() {
        Prefrence.setBooleanPreference(app, Constant.PREF_ABOUT, true)
        assertEquals(SignupActivity::class.java.name, nextFromSplash().component!!.className)
    }

    @Test
    fun aLoggedInUserGoesToMain() {
        Prefrence.setBooleanPreference(app, Constant.PREF_ABOUT, true)
        // A user JSON under userArrayList counts as a login; without it the same PREF_ABOUT route
        // ends at signup.
        Prefrence.setStringPreference(app, Constant.userArrayList, "{\"user_id\":\"u1\",\"full_name\":\"Asha Rao\"}")
        val next = nextFromSplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(Constant.mainActivity_intentData_key_firstLogin, false))
    }

    @Test
    fun aDatabaseUpgradeThatFailsKeepsItsVersionToBeTriedAgain() {
        // a version 18 database whose channel table is gone: the upgrade's first ALTER fails
        val file = app.getDatabasePath("user.DB").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("create table message_info(_id TEXT)"); it.version = 18 }
        assertThrows(SQLException::class.java) { DatabaseHelper(app).writableDatabase }
        // SQLiteOpenHelper writes the new version in the same transaction as onUpgrade, so a
        // throwing upgrade rolls back to 18 and the next open upgrades again.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { assertEquals(18, it.version) }
    }

    @Test
    fun theIntroWithoutServerShowsNoSlidesAndCloses() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Nothing answers the slide request here, so after a second of looper time the list is
        // still empty.
        assertTrue(about.arrayList.isEmpty())
        about.binding.tvNext.performClick()
        assertFalse(Prefrence.getBooleanPreference(app, Constant.PREF_ABOUT, false))
        about.binding.llClose.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun signupShowsTheCountryPickerNumberAndButton() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        assertNotNull(signup.findViewById<View>(R.id.ccp))
        assertNotNull(signup.findViewById<View>(R.id.phonenumber))
        // The inputs only need to exist; the button must also be visible.
        assertEquals(View.VISIBLE, signup.findViewById<View>(R.id.btn_signup).visibility)
    }
}
