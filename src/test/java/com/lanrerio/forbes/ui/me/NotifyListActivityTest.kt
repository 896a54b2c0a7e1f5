/*
 * Opens the notification list as user 1 and checks that it shows user 1's messages and marks them
 * all read on the server. It checks that the screen posts a badge refresh on LiveEventBus, and
 * that a web notice opens in WebViewActivity.
 */
package com.lanrerio.forbes.ui.me

import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.waitUntil
import com.lanrerio.forbes.ui.me.notify.NotifyListActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.lanrerio.forbes.row

@RunWith(RobolectricTestRunner::class)
class NotifyListActivityTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val screens = ScreenRule()

    /**
     * Only messages whose user_id is 1 count.
     */
    private fun mine(): List<JsonObject> = server.server.messages.values.filter { it["user_id"].asInt == 1 }

    @Test
    fun notificationsListOpenAndAreMarkedReadForTheBadge() {
        server.login()
        var badgeRefresh = false
        // observeForever is not tied to a lifecycle, so it records the last value posted even
        // without an active screen.
        LiveEventBus.get<Boolean>("message_badge_refresh").observeForever { badgeRefresh = it }
        // At least one message must start unread, or the read check below would prove nothing.
        assertTrue(mine().any { it["is_read"].asInt == 0 })
        val a = screens.start(NotifyListActivity::class.java)
        waitUntil { a.adapter.data.isNotEmpty() }
        // Sets are compared, so the order of the list does not matter.
        assertEquals(mine().map { it["title"].asString }.toSet(), a.adapter.data.map { it.title }.toSet())
        assertTrue(mine().all { it["is_read"].asInt == 1 })
        assertTrue(badgeRefresh)
        // the web notice opens its page
        row(a.binding.contentRv, a.adapter.data.indexOfFirst { it.action_type == 1 }).performClick()
        // The row with action_type 1 is the web notice, and tapping it must start WebViewActivity.
        assertEquals(WebViewActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }
}
