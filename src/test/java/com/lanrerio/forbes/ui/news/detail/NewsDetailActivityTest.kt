/*
 * Covers the article screen. This includes loading the server's page into the WebView and the
 * error state. It also covers the comment dialog's list, posting, replying, liking, deleting and
 * reporting, plus favourites, recommending, sharing and the page's JavaScript bridge. open starts
 * the screen the way the app does, through startAction from a throwaway activity, and builds it
 * from the queued intent. It then waits until a URL was loaded or the status layout shows the
 * error. comments opens the dialog and waits for its first rows, and row scrolls a given comment
 * into view. Assertions read both the UI and the server's maps.
 */
package com.lanrerio.forbes.ui.news.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.ui.common.dialog.OperateDialog
import app.ui.common.dialog.ShareDialog
import app.web.bridge.JavascriptBridge
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.main.MainActivity
import com.mob.secverify.OAuthPageActivity
import com.lanrerio.forbes.view.StatusLayout
import com.lanrerio.forbes.waitUntil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The server object whose maps (comments, approves, reports, favs, reads) the assertions read.
     */
    private val s get() = server.server

    /** Opens the article as startAction does and waits for its page (or its error). */
    private fun open(newsId: Int): NewsDetailActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewsDetailActivity.startAction(from, newsId)
        // Building from the started intent carries newsId exactly as startAction put it.
        val a = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Either outcome ends the wait, so the error test does not hang.
        waitUntil { shadowOf(web(a)).lastLoadedUrl != null || a.viewBinding.statusLayout.status == StatusLayout.Status.Error }
        return a
    }

    private fun web(a: NewsDetailActivity) = a.findViewById<WebView>(R.id.content_web)

    private fun comments(a: NewsDetailActivity): CommentListDialog {
        a.viewBinding.bottomLayout.replyIv.performClick()
        // Idling lets the dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val d = a.supportFragmentManager.findFragmentByTag("CommentListDialog") as CommentListDialog
        waitUntil { d.commentListAdapter.data.isNotEmpty() }
        return d
    }

    private fun row(d: CommentListDialog, content: String): View {
        val position = d.commentListAdapter.data.indexOfFirst { it.content == content }
        // Off-screen positions have no view holder, so the row is scrolled in first.
        d.binding.commentRv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return d.binding.commentRv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun articleFromServerShows() {
        val a = open(1)
        val url = shadowOf(web(a)).lastLoadedUrl
        assertEquals(s.base + "pages/article/1", url)
        // The shadow WebView loads nothing, so the test calls onPageFinished itself.
        shadowOf(web(a)).webViewClient.onPageFinished(web(a), url)
        // The success status is expected some time after the page finishes, and 600 ms of clock
        // time covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(StatusLayout.Status.Success, a.viewBinding.statusLayout.status)
        // The page is fetched directly from the server to check the article's title, source and
        // text.
        val page = URL(url).readText()
        listOf("新一代芯片发布", "科技日报", "新一代芯片今日发布，性能提升三成。").forEach { assertTrue(it, it in page) }
        // Article 1 starts with three comments.
        assertEquals("3", a.viewBinding.bottomLayout.commentNumberTv.text.toString())
        waitUntil { a.relationListAdapter.data.isNotEmpty() }
    }

    @Test
    fun unknownArticleShowsTheError() {
        val a = open(99)
        // Unknown id 99 loads no page and leaves the status on error.
        assertEquals(null, shadowOf(web(a)).lastLoadedUrl)
        assertEquals(StatusLayout.Status.Error, a.viewBinding.statusLayout.status)
    }

    @Test
    fun commentsListPostAndReply() {
        server.login()
        val a = open(1)
        val d = comments(a)
        assertEquals(listOf("价格如何？", "期待上市", "下个月就有"), d.commentListAdapter.data.map { it.content })
        d.binding.sendTv.performClick()
        // Empty text shows the prompt and posts nothing.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        d.binding.contentEt.setText("什么时候上市")
        d.binding.sendTv.performClick()
        // A new top-level comment appears first.
        waitUntil { d.commentListAdapter.data[0].content == "什么时候上市" }
        // The dialog title and the bar's count both go from 3 to 4.
        assertEquals("4条评论", d.binding.titleTv.text.toString())
        waitUntil { a.viewBinding.bottomLayout.commentNumberTv.text.toString() == "4" }
        // Tapping a comment makes the next send a reply to it.
        row(d, "下个月就有").performClick()
        d.binding.contentEt.setText("谢谢")
        d.binding.sendTv.performClick()
        waitUntil { d.commentListAdapter.data.any { it.content == "谢谢" } }
        val reply = s.comments.values.first { it["content"].asString == "谢谢" }
        // The reply is to comment 2 in the thread rooted at 1, by user 1, which gives ancestry_id
        // 1, parent_id 2 and user_id 1.
        assertEquals(listOf(1, 2, 1), listOf("ancestry_id", "parent_id", "user_id").map { reply[it].asInt })
        // With the new comment at index 0, the three earlier ones sit at 1 to 3, and the reply is
        // placed right after its parent at 4.
        assertEquals("谢谢", d.commentListAdapter.data[4].content)
        // the commenter's name opens their home
        row(d, "期待上市").findViewById<View>(R.id.name_tv).performClick()
        val home = shadowOf(a).nextStartedActivity
        assertEquals(s.comments.values.first { it["content"].asString == "期待上市" }["user_id"].asInt, home.getIntExtra("userId", 0))
    }

    @Test
    fun commentLikeDeleteReport() {
        server.login()
        val d = comments(open(1))
        row(d, "价格如何？").findViewById<View>(R.id.zan_cb).performClick()
        // approves maps a comment id, here 3, to the ids of users who liked it.
        waitUntil { s.approves[3]?.contains(1) == true }
        row(d, "下个月就有").findViewById<View>(R.id.name_tv).performLongClick()
        operate(d, "删除")
        // A deleted comment stays in the list with is_delete 1 and shows the deleted text instead
        // of its content.
        waitUntil { d.commentListAdapter.data.first { it.content == "下个月就有" }.is_delete == 1 }
        assertEquals(1, s.comments[2]!!["is_delete"].asInt)
        assertEquals("该评论已删除", row(d, "下个月就有").findViewById<TextView>(R.id.content_tv).text.toString())
        row(d, "价格如何？").findViewById<View>(R.id.name_tv).performLongClick()
        operate(d, "举报")
        // Reports are keyed as comment:id and hold the reporting user ids.
        waitUntil { s.reports["comment:3"]?.contains(1) == true }
    }

    /**
     * Idles so the child OperateDialog is added, checks its first button's label to catch the
     * wrong dialog, then taps that button.
     */
    private fun operate(d: CommentListDialog, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val o = d.childFragmentManager.findFragmentByTag("OperateDialog") as OperateDialog
        assertEquals(text, o.binding.firstBtn.text.toString())
        o.binding.firstBtn.performClick()
    }

    @Test
    fun favouriteOnAndOff() {
        server.login()
        val a = open(2)
        a.viewBinding.bottomLayout.collectIv.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // favs maps a user id to that user's favourite article ids.
        assertTrue(s.favs[1]!!.contains(2))
        a.viewBinding.bottomLayout.collectIv.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏" }
        assertTrue(!s.favs[1]!!.contains(2))
    }

    @Test
    fun favouriteNeedsLogin() {
        val a = open(2)
        a.viewBinding.bottomLayout.collectIv.performClick()
        // Logged out, the tap starts the login page from the application context, so it is read
        // from the application's shadow.
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OAuthPageActivity::class.java.name, login.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        // The seeded favourite 3 remains and 2 was not added.
        assertTrue(s.favs[1]!!.contains(3) && !s.favs[1]!!.contains(2))
    }

    @Test
    fun shareToAPlatformAndTheSystemSheet() {
        // SHARED is a static list, so it is cleared to keep other tests' shares out.
        ShareAction.SHARED.clear()
        val a = open(1)
        a.viewBinding.bottomLayout.wechatShareIv.performClick()
        val shared = ShareAction.SHARED.single()
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform)
        // The shared link is the article page and the title is the article's.
        assertEquals(s.base + "pages/article/1", shared.web.toUrl())
        assertEquals("新一代芯片发布", shared.web.title)
        a.viewBinding.bottomLayout.systemShareIv.performClick()
        val sheet = shadowOf(a).nextStartedActivity
        // System sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
    }

    @Test
    fun pageSharesThroughTheSheet() {
        ShareAction.SHARED.clear()
        // On a fresh install the main screen loads the config, whose safe domains expose the bridge
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = open(1)
        val bridge = shadowOf(web(a)).getJavascriptInterface("forbes_bridge") as JavascriptBridge
        // The saved summary becomes the description of the next share.
        bridge.saveShareNewsContent("""{"content":"芯片摘要"}""", "0")
        a.viewBinding.bottomLayout.wechatShareIv.performClick()
        // removeAt(0) empties the list so the later checks can use single.
        assertEquals("芯片摘要", ShareAction.SHARED.removeAt(0).web.description)
        // This call opens the ShareDialog, where the platform is then picked.
        bridge.share("""{"platform":0,"type":2,"title":"新一代芯片发布","url":"${s.base}pages/article/1"}""", "1")
        shadowOf(Looper.getMainLooper()).idle()
        (a.supportFragmentManager.findFragmentByTag("ShareDialog") as ShareDialog).binding.weiboTv.performClick()
        assertEquals(SHARE_MEDIA.SINA, ShareAction.SHARED.single().platform)
        assertEquals(s.base + "pages/article/1", ShareAction.SHARED.single().web.toUrl())
    }

    @Test
    fun pageLeftByAFormKeepsNoSession() {
        server.login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = open(1)
        val bridge = shadowOf(web(a)).getJavascriptInterface("forbes_bridge") as JavascriptBridge
        val client = shadowOf(web(a)).webViewClient
        // Starting on the article page lets the bridge answer userInfo with the logged-in user.
        client.onPageStarted(web(a), shadowOf(web(a)).lastLoadedUrl, null)
        bridge.userInfo("{}", "1")
        shadowOf(Looper.getMainLooper()).idle()
        // The callback's data carries user id 1.
        assertTrue(shadowOf(web(a)).lastEvaluatedJavascript.contains("\"user_id\":1"))
        // A form's POST to another host starts the page without asking shouldOverrideUrlLoading
        client.onPageStarted(web(a), "http://localhost:${s.port()}/pages/protocol", null)
        // After a start on another host, the same call must get an empty answer.
        bridge.userInfo("{}", "2")
        shadowOf(Looper.getMainLooper()).idle()
        // The callback id 2 echoes the second argument of the call.
        assertEquals("javascript:window.forbes_bridge_callback('',2)", shadowOf(web(a)).lastEvaluatedJavascript)
    }

    @Test
    fun recommendOffAndOn() {
        server.login()
        val a = open(1)
        val recommend = a.viewBinding.bottomLayout.recommendTv
        // User 1 already recommends article 1, so the first tap removes it from reads and the
        // second adds it back.
        assertEquals("已推荐", recommend.text.toString())
        recommend.performClick()
        waitUntil { recommend.text.toString() == "推荐" }
        assertTrue(!s.reads[1]!!.contains(1))
        recommend.performClick()
        waitUntil { s.reads[1]!!.contains(1) }
    }
}
