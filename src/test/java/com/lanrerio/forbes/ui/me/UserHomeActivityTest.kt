/*
 * Follows, unfollows and blocks another user from their home page, checking each button text
 * against the server's follows and blacks maps. It also checks that the server's error shows when
 * following someone who blocked me. open() starts the page with the Intent that
 * UserHomeActivity.startAction builds.
 */
package com.lanrerio.forbes.ui.me

import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserHomeActivityTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val screens = ScreenRule()

    /**
     * Returns only the binding, because the tests need nothing else from the screen.
     */
    private fun open(userId: Int) =
        screens.start(UserHomeActivity::class.java, startedBy { UserHomeActivity.startAction(it, userId) }).binding

    @Test
    fun anotherUsersHomeFollowsUnfollowsAndBlocks() {
        server.login()
        val b = open(3)
        // User 3's name must load before the buttons are used.
        waitUntil { b.nameTv.text == "王五" }
        b.followBtn.performClick()
        waitUntil { b.followBtn.text == "已关注" }
        assertEquals(true, server.server.follows[1]?.contains(3))
        b.followBtn.performClick()
        waitUntil { b.followBtn.text == "关注" }
        assertEquals(false, server.server.follows[1]?.contains(3))
        // Blocking changes the button to the unblock text and adds user 3 to user 1's blacks set.
        b.blackBtn.performClick()
        waitUntil { b.blackBtn.text == "取消拉黑" }
        assertEquals(true, server.server.blacks[1]?.contains(3))
    }

    @Test
    fun followingSomeoneWhoBlockedMeShowsTheServersError() {
        // User 3 blocks user 1 before login, so the follow request is refused.
        server.server.blacks[3] = mutableSetOf(1)
        server.login()
        val b = open(3)
        waitUntil { b.nameTv.text == "王五" }
        b.followBtn.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "对方已将你拉黑" }
        // After the refusal, the button keeps its plain follow text.
        assertEquals("关注", b.followBtn.text)
    }
}
