/*
 * Checks the follow and unfollow button on my follows list and on my fans list. The server's
 * follows map is checked after each tap, so the button text and the stored relation must agree.
 * ScreenRule closes the screens afterwards.
 */
package com.lanrerio.forbes.ui.me

import android.widget.TextView
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.ui.me.fans.FansListActivity
import com.lanrerio.forbes.ui.me.follows.FollowListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lanrerio.forbes.row
import com.lanrerio.forbes.framesUntil

@RunWith(RobolectricTestRunner::class)
class FollowFansListTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val screens = ScreenRule()

    @Test
    fun myFollowsListUnfollowsAndFollowsAgain() {
        server.login()
        val a = screens.start(FollowListActivity::class.java)
        waitUntil { a.adapter.data.isNotEmpty() }
        // Row 0 is the user's first follow, user 2.
        assertEquals("李四", (row(a.binding.contentRv, 0, R.id.name_tv) as TextView).text)
        // Unfollowing a mutual follow is expected to flip the button to the plain follow text.
        row(a.binding.contentRv, 0, R.id.subscribe_btn).performClick()
        // a mutual follow, unfollowed, offers the plain follow again
        framesUntil { (row(a.binding.contentRv, 0, R.id.subscribe_btn) as TextView).text == "关注" }
        // assertEquals against false is used instead of assertFalse, because the safe call gives
        // null when user 1 has no follow set, and that null must fail too.
        assertEquals(false, server.server.follows[1]?.contains(2))
        row(a.binding.contentRv, 0, R.id.subscribe_btn).performClick()
        // Following again restores the mutual text, because user 2 still follows back.
        framesUntil { (row(a.binding.contentRv, 0, R.id.subscribe_btn) as TextView).text == "互相关注" }
        assertEquals(true, server.server.follows[1]?.contains(2))
    }

    @Test
    fun myFansListFollowsBack() {
        server.login()
        val a = screens.start(FansListActivity::class.java)
        waitUntil { a.adapter.data.size == 2 }
        // The row is found by name, so the test does not depend on the order of the two fans.
        val position = a.adapter.data.indexOfFirst { it.name == "王五" }
        val button = row(a.binding.contentRv, position, R.id.subscribe_btn) as TextView
        // A fan not yet followed is offered the follow-back text.
        assertEquals("回关", button.text)
        button.performClick()
        waitUntil { (row(a.binding.contentRv, position, R.id.subscribe_btn) as TextView).text == "互相关注" }
        assertEquals(true, server.server.follows[1]?.contains(3))
    }
}
