/*
 * Runs the app's start-up flow under Robolectric: the first-run privacy dialog, the category
 * picking screen, and later launches that skip both. Both helpers build a LaunchActivity and
 * return the Intent it started. The tests read the flags the flow leaves in SpStorage between
 * launches. The launcher must finish before that Intent exists, so consent() taps a button and
 * drains the main looper before checking.
 */
package com.lanrerio.forbes.ui.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.config.CacheConstant
import app.util.SpStorage
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.ui.launch.LaunchActivity
import com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity
import com.lanrerio.forbes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val server = ServerRule()

    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Finishing during setup means no consent dialog held the screen, so launch() only fits
        // runs where consent was already given.
        assertTrue(launcher.isFinishing)
        // The shadow hands over the next recorded started Intent and gives null if the activity
        // started none.
        return shadowOf(launcher).nextStartedActivity
    }

    /** The first launch asks for privacy consent; [answer] is the dialog's button to tap. */
    private fun consent(answer: Int): Intent {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // This is the latest dialog shown anywhere in the app, cast to AlertDialog so its buttons
        // can be looked up by DialogInterface constant.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // While the dialog is open the launcher waits for an answer rather than moving on.
        assertFalse(launcher.isFinishing)
        dialog.getButton(answer).performClick()
        // The click's follow-up work is posted to the main looper, so it only runs once the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launcher.isFinishing)
        return shadowOf(launcher).nextStartedActivity
    }

    @Test
    fun disagreeingGoesOnAndAsksAgainNextLaunch() {
        // Declining still leads on to the category screen, but the flag stays false, so the second
        // consent() call finds the dialog again; its own isShowing check proves the question is
        // asked again.
        assertEquals(NewsCategoryLikeActivity::class.java.name, consent(DialogInterface.BUTTON_NEGATIVE).component!!.className)
        assertFalse(SpStorage.getBoolean(CacheConstant.IS_USER_PRIVACY))
        consent(DialogInterface.BUTTON_POSITIVE)
        assertTrue(SpStorage.getBoolean(CacheConstant.IS_USER_PRIVACY))
    }

    @Test
    fun firstLaunchPicksCategoriesThenLaterLaunchesGoStraightToTheMainScreen() {
        val pick = consent(DialogInterface.BUTTON_POSITIVE)
        assertTrue(SpStorage.getBoolean(CacheConstant.IS_USER_PRIVACY))
        assertEquals(NewsCategoryLikeActivity::class.java.name, pick.component!!.className)
        // the device registers with the server at start
        waitUntil { server.server.devices.isNotEmpty() }
        // The category screen is started with the exact Intent the launcher sent.
        val like = Robolectric.buildActivity(NewsCategoryLikeActivity::class.java, pick).setup().get()
        like.findViewById<android.view.View>(R.id.skip_btn).performClick()
        // Skipping starts MainActivity, and that Intent builds it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(like).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // IS_FIRST is read with a default of true, so false here means the flow wrote it.
        assertFalse(SpStorage.getBoolean(CacheConstant.IS_FIRST, true))
        // With consent stored and IS_FIRST cleared, a fresh launch goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, launch().component!!.className)

        // back twice within two seconds leaves
        main.onBackPressedDispatcher.onBackPressed()
        // The first back press only shows this toast and leaves the screen open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
