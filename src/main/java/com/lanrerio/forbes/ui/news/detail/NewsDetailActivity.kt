/*
 * Shows a single news article. The article body is loaded into a WebView that sits in the header
 * row of a RecyclerView of related news, and a bottom bar handles comments, collecting,
 * recommending and sharing. init reads the intent extras, builds the views, registers the
 * observers and calls loadData. The view model results then fill the page through LiveData: the
 * detail JSON supplies the URL to load and the data for JavascriptBridge, and the entity drives
 * the bottom bar. detailItemEntity stays null until the entity arrives. Scrolling the list hides
 * the bottom bar and the close icon, and a short idle period brings them back.
 */
package com.lanrerio.forbes.ui.news.detail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.CommentNumberEntity
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.databinding.ActivityNewsDetailBinding
import com.lanrerio.forbes.databinding.NewsDetailHeaderLayoutBinding
import app.news.detail.NewsDetailBaseActivity
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import com.lanrerio.forbes.ui.news.NewsCommentViewModel
import app.news.NewsListAdapter
import com.lanrerio.forbes.ui.web.BridgeWebChromeClient
import app.web.bridge.JavascriptBridge
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.ScreenUtils
import app.util.ShareHelper
import app.util.ToastUtils
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import com.lanrerio.forbes.view.StatusLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class NewsDetailActivity : NewsDetailBaseActivity<ActivityNewsDetailBinding>() {

    companion object {
        /**
         * Starts this screen with the arguments that init reads back under the same extra keys.
         * fromId defaults to the article's own id. A commentId of 0 means no comment dialog opens
         * automatically.
         */
        fun startAction(
            context: Context,
            newsId: Int,
            from: String = "content",
            fromId: Int = newsId,
            categoryId: Int = 0,
            commentId: Int = 0
        ) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("from", from)
            intent.putExtra("fromId", fromId)
            intent.putExtra("commentId", commentId)
            context.startActivity(intent)
        }
    }

    /**
     * Both view models are scoped to this activity. NewsDetailViewModel feeds the article, the
     * related list and the recommend state. NewsCommentViewModel feeds the collect state and its
     * loading indicator.
     */
    private val viewModel: NewsDetailViewModel by viewModels()
    private val commentViewModel: NewsCommentViewModel by viewModels()
    /**
     * initWeb takes this view from the header layout, so the article scrolls as the first row of
     * the related list rather than on its own.
     */
    private lateinit var webView: WebView

    @Inject
    lateinit var relationListAdapter: NewsListAdapter

    @Inject
    lateinit var javascriptInterface: JavascriptBridge

    /**
     * Message 0 is the only one acted on, and it shows the bars again. Returning true marks every
     * message as handled, so Handler.handleMessage is not called.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            scrollState(true)
        }
        true
    }

    private var newsId: Int = 0
    /**
     * A nonzero value makes the comment dialog open once the article entity arrives. onReplyClick
     * resets it to 0, so only the first opening targets that comment.
     */
    private var commentId = 0
    private var fromId: Int = 0
    private var categoryId: Int = 0

    /**
     * Null until newsDetail emits. Every action that needs the article reads it through let, so
     * taps made before then do nothing.
     */
    private var detailItemEntity: NewsItemEntity? = null
    private var bottomScrollAnimator: ObjectAnimator? = null
    private var closeScrollAnimator: ObjectAnimator? = null
    private var scrollVisible = false

    private lateinit var headerLayoutBinding: NewsDetailHeaderLayoutBinding
    private var newsUrl: String = ""
    private var from = ""
    /**
     * Description passed to every share call. setShareContent replaces it only with non-empty
     * text, and it starts as a single space.
     */
    private var shareDesc = " "

    /**
     * Milliseconds the list must stay idle before the bars slide back in. A new drag within that
     * time removes the pending message.
     */
    private var delay = 500L

    /**
     * Set in onDetailJsonLoaded when the article URL passes the domain check. While it is false,
     * applyBridgeForUrl neither adds nor removes the bridge.
     */
    private var bridgeEnabled = false

    /**
     * The extras must be read first because the observers and loadData use newsId, from and
     * commentId. initView must run before initRelationList and initWeb, because both use
     * headerLayoutBinding, a lateinit that only initView assigns.
     */
    override fun init(savedInstanceState: Bundle?) {
        newsId = intent.getIntExtra("newsId", 0)
        commentId = intent.getIntExtra("commentId", 0)
        from = intent.getStringExtra("from") ?: ""
        fromId = intent.getIntExtra("fromId", 0)
        categoryId = intent.getIntExtra("categoryId", 0)
        initView()
        initRelationList()
        initListener()
        initWeb()
        initObserver()
        loadData()

        DataReportUtil.addData(
            "app_key_news_details_page_show",
            group = "app_key_group_news_details_page",
            newsId.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending show message so that scrollState cannot start animations after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private var barsVisible = true
    /**
     * barsVisible starts true, meaning the bars are shown, and repeated calls with the same state
     * return early. Each running animator is cancelled before a new one is started, so two
     * animations never drive the same translationY at once.
     */
    fun scrollState(visible: Boolean) {
        if (barsVisible == visible) {
            return
        }
        barsVisible = visible
        if (visible) {
            bottomScrollAnimator?.cancel()
            // The bottom bar slides back from the 65.dpToPx() offset to 0. The close icon drops
            // from above its own height plus 10dp.
            bottomScrollAnimator = scrollAnimator(viewBinding.bottomLayout.bottomLayout, 65.dpToPx().toFloat(), 0f)
            closeScrollAnimator?.cancel()
            closeScrollAnimator =
                scrollAnimator(viewBinding.closeIv, -(viewBinding.closeIv.measuredHeight + 10f.dpToPx()), 0f)
        } else {
            // Hiding mirrors the show branch: the bottom bar moves down 65dp, and the close icon
            // moves up by its measured height plus 10dp. For example, a 72px icon on a screen
            // where 10dp is 30px ends at -102px.
            bottomScrollAnimator?.cancel()
            bottomScrollAnimator = scrollAnimator(viewBinding.bottomLayout.bottomLayout, 0f, 65.dpToPx().toFloat())
            closeScrollAnimator?.cancel()
            closeScrollAnimator =
                scrollAnimator(viewBinding.closeIv, 0f, -(viewBinding.closeIv.measuredHeight + 10f.dpToPx()))
        }
    }

    /**
     * Animates translationY over 300 ms and starts at once. The animator is returned so
     * scrollState can cancel it if the direction flips mid-animation.
     */
    private fun scrollAnimator(target: View, start: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, "translationY", start, end).apply {
            duration = 300
            start()
        }
    }

    fun setShareContent(desc: String) {
        if (desc.isNotEmpty()) {
            shareDesc = desc
        }
    }

    /**
     * Multiplies the page content height by webView.scale and fixes the result as the WebView's
     * height, so the header row is as tall as the article. For example, 1500 at scale 2.75 gives
     * 4125. A height of 0 is ignored, and post queues the change instead of applying it inside the
     * caller.
     */
    fun setWebHeight(height: Int) {
        if (height == 0) return
        webView.post {
            val layoutParams = webView.layoutParams
            layoutParams.height = (height * webView.scale).toInt()
            webView.layoutParams = layoutParams
        }
    }

    /**
     * Layout Action
     */
    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    /**
     * Opens the comment list with the loaded comment count and any pending commentId, then clears
     * commentId so later taps open the plain list.
     */
    private fun onReplyClick(view: View) {
        detailItemEntity?.let {
            CommentListDialog.newInstance(newsId, it.commentsCount, commentId)
                .show(supportFragmentManager, "CommentListDialog")
            commentId = 0
        }
    }

    /**
     * Login comes first. The request is chosen from the current fav flag. The icon and the flag
     * change only when collectLiveData reports back in onFavChanged.
     */
    private fun onCollectClick(view: View) {
        if (!UserInfoUtil.hasLogin()) {
            LoginUtil.toLogin(this)
            return
        }
        detailItemEntity?.let {
            if (it.fav) {
                commentViewModel.deleteCollect(it.id)
            } else {
                commentViewModel.collect(it.id)
            }
        }
    }

    /**
     * Each share handler has the same shape: it needs both the loaded entity and its share data,
     * reports a click event, then passes the title, the current shareDesc, the image and the link
     * to ShareHelper with its own target.
     */
    private fun onWechatShareClick(view: View) {
        detailItemEntity?.let {
            it.share?.let { shareData ->
                DataReportUtil.addData(
                    "app_key_weixin_share_click",
                    group = "app_key_group_share"
                )
                ShareHelper.share(
                    this, 2, SHARE_MEDIA.WEIXIN,
                    shareData.title, shareDesc, shareData.img_url, shareData.url
                )
            }
        }
    }

    private fun onMomentShareClick(view: View) {
        detailItemEntity?.let {
            it.share?.let { shareData ->
                DataReportUtil.addData(
                    "app_key_weixin_moments_click",
                    group = "app_key_group_share"
                )
                ShareHelper.share(
                    this, 2, SHARE_MEDIA.WEIXIN_CIRCLE,
                    shareData.title, shareDesc, shareData.img_url, shareData.url
                )
            }
        }
    }

    private fun onSinaShareClick(view: View) {
        detailItemEntity?.let {
            it.share?.let { shareData ->
                DataReportUtil.addData(
                    "app_key_weibo_share_click",
                    group = "app_key_group_share"
                )
                ShareHelper.share(
                    this, 2, SHARE_MEDIA.SINA, shareData.title, shareDesc,
                    shareData.img_url, shareData.url
                )
            }
        }
    }

    private fun onSystemShareClick(view: View) {
        detailItemEntity?.let {
            it.share?.let { shareData ->
                DataReportUtil.addData(
                    "app_key_system_share_click",
                    group = "app_key_group_share"
                )
                ShareHelper.shareSystem(
                    this, 2,
                    shareData.title, shareDesc,
                    shareData.img_url, shareData.url
                )
            }
        }
    }

    /**
     * Sends the inverse of the current recommendRead. The label and the entity update only when
     * readResult returns in onRecommendReadChanged.
     */
    private fun onRecommendClick(view: View) {
        if (!UserInfoUtil.hasLogin()) {
            LoginUtil.toLogin(this)
            return
        }
        detailItemEntity?.let { viewModel.recommendRead(it.id, !it.recommendRead) }
    }

    private fun showRecommend(recommended: Boolean) {
        viewBinding.bottomLayout.recommendTv.text = if (recommended) "已推荐" else "推荐"
    }

    /**
     * Data Loader
     */
    private fun initObserver() {
        // Results arrive through LiveData tied to this activity's lifecycle. Comment counts also
        // arrive through the app-wide news_comment_refresh bus event.
        viewModel.relationList.observe(this) {
            onRelatedListChanged(it)
        }
        viewModel.detailJson.observe(this) {
            onDetailJsonLoaded(it)
        }
        viewModel.newsDetail.observe(this) {
            onDetailEntityLoaded(it)
        }
        viewModel.detailError.observe(this) {
            onDetailError(it)
        }
        viewModel.errorMessage.observe(this) {
            showToastError(it)
        }
        viewModel.readResult.observe(this) {
            onRecommendReadChanged(it)
        }
        commentViewModel.loading.observe(this) {
            onLoadingChanged(it)
        }
        commentViewModel.errorMessage.observe(this) {
            showCommentError(it)
        }
        commentViewModel.collectLiveData.observe(this) {
            onFavChanged(it)
        }
        LiveEventBus.get<CommentNumberEntity>("news_comment_refresh")
            .observe(this) {
                onCommentNumberChanged(it)
            }
    }

    /**
     * An empty list hides the related title. A non-empty list goes to the adapter, gets a 20dp
     * spacer footer, and sizes the view cache to hold every row. For example, 8 items, 1 header
     * and 1 footer give 10, so the WebView header can stay cached while off screen.
     */
    private fun onRelatedListChanged(list: List<NewsItemEntity>) {
        if (list.isEmpty()) {
            headerLayoutBinding.relatedListTitleTv.visibility = View.GONE
            viewBinding.relatedListRv.setBackgroundResource(R.color.global_bg)
        } else {
            relationListAdapter.setNewInstance(list as MutableList<NewsItemEntity>)
            val footView =
                View(this).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20.dpToPx()) }
            relationListAdapter.addFooterView(footView)
            viewBinding.relatedListRv
                .setItemViewCacheSize(list.size + relationListAdapter.headerLayoutCount + relationListAdapter.footerLayoutCount)
        }
    }

    /**
     * The received object is wrapped under a data key and handed to the bridge as a string. The
     * URL is read from data, content, article and url inside it, and a missing object along that
     * path gives an empty URL. The bridge is attached and exposed only when the URL passes
     * ScreenUtils' domain check, which also sets bridgeEnabled for later navigations.
     * viewModel.attach runs after the load starts.
     */
    private fun onDetailJsonLoaded(data: JSONObject) {
        val resultJSON = JSONObject().apply {
            put("data", data)
        }
        javascriptInterface.setNewsContentArticleData(resultJSON.toString())
        val contentUrl = data.optJSONObject("data")
            ?.optJSONObject("content")
            ?.optJSONObject("article")
            ?.optString("url") ?: ""
        newsUrl = contentUrl
        val isForbesDomain = ScreenUtils.checkUrl(ScreenUtils.parseUrl(contentUrl))
        if (isForbesDomain) {
            javascriptInterface.attachWebView(webView)
            webView.addJavascriptInterface(javascriptInterface, "forbes_bridge")
            bridgeEnabled = true
        }
        webView.loadUrl(newsUrl)
        viewModel.attach(this)
    }

    /**
     * Called for main-frame navigations. A URL passing the domain check gets the bridge object,
     * and any other URL has it removed, so the bridge follows each page the user navigates to.
     */
    private fun applyBridgeForUrl(url: String) {
        if (!bridgeEnabled) return
        if (ScreenUtils.checkUrl(ScreenUtils.parseUrl(url))) {
            webView.addJavascriptInterface(javascriptInterface, "forbes_bridge")
        } else {
            webView.removeJavascriptInterface("forbes_bridge")
        }
    }

    /**
     * Fills the bottom bar with the comment count, the collect icon and the recommend label.
     * readNews and reportSource run on every emission. A nonzero commentId triggers a tap on the
     * reply icon, which opens the dialog through onReplyClick now that detailItemEntity is set.
     */
    private fun onDetailEntityLoaded(entity: NewsItemEntity) {
        detailItemEntity = entity
        viewBinding.bottomLayout.commentNumberTv.text =
            (detailItemEntity?.commentsCount ?: 0).toString()
        if (entity.fav) {
            viewBinding.bottomLayout.collectIv.setImageResource(R.mipmap.news_detail_collect_check)
        } else {
            viewBinding.bottomLayout.collectIv.setImageResource(R.mipmap.news_detail_collect)
        }
        showRecommend(entity.recommendRead)
        viewModel.readNews(detailItemEntity!!)
        viewModel.reportSource(from, fromId, categoryId)
        if (commentId != 0) {
            viewBinding.bottomLayout.replyIv.performClick()
        }
    }

    /**
     * The view model draws the error state into statusLayout. Its reload action calls loadData,
     * which requests the detail again and, unless from is real-time, the related list too.
     */
    private fun onDetailError(errorEntity: ErrorEntity) {
        val statusLayout = viewBinding.statusLayout
        viewModel.showErrorStatus(
            errorEntity,
            statusLayout,
            object : StatusLayout.OnReloadListener {
                override fun onReload(view: View?) {
                    loadData()
                }
            })
    }

    private fun showToastError(error: ErrorEntity) {
        ToastUtils.showToast(error.message)
    }

    /**
     * Copies the new state into the entity and posts it on news_list_refresh so lists elsewhere
     * can update that item. user_status_refresh is posted with 1 even when no entity is loaded.
     */
    private fun onRecommendReadChanged(recommended: Boolean) {
        detailItemEntity?.let { item ->
            item.recommendRead = recommended
            LiveEventBus.get<NewsItemEntity>("news_list_refresh").post(item)
        }
        LiveEventBus.get<Int>("user_status_refresh").post(1)
        showRecommend(recommended)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            AuthPageHelper.showLoading(this)
        } else {
            AuthPageHelper.hideLoading()
        }
    }

    private fun showCommentError(error: ErrorEntity) {
        ToastUtils.showToast(error.message)
    }

    /**
     * Same pattern as onRecommendReadChanged, posting 3 instead. The icon and the toast text
     * depend on the new fav value.
     */
    private fun onFavChanged(fav: Boolean) {
        detailItemEntity?.let { item ->
            item.fav = fav
            LiveEventBus.get<NewsItemEntity>("news_list_refresh").post(item)
        }
        LiveEventBus.get<Int>("user_status_refresh").post(3)
        if (fav) {
            viewBinding.bottomLayout.collectIv.setImageResource(R.mipmap.news_detail_collect_check)
            ToastUtils.showToast("收藏成功")
        } else {
            viewBinding.bottomLayout.collectIv.setImageResource(R.mipmap.news_detail_collect)
            ToastUtils.showToast("取消收藏")
        }
    }

    /**
     * The bus is app-wide, so counts for other articles are ignored. For example, an event for
     * newsId 42 changes nothing while this screen shows 17.
     */
    private fun onCommentNumberChanged(event: CommentNumberEntity) {
        if (event.newsId == newsId) {
            viewBinding.bottomLayout.commentNumberTv.text = event.commentNumber.toString()
        }
    }

    /**
     * Initialize data
     */
    private fun initRelationList() {
        // The list hosts the whole page: first the header holding the WebView and the related
        // title, then the related items. Dividers are inset 15dp on each side.
        viewBinding.relatedListRv.layoutManager = LinearLayoutManager(this)
        viewBinding.relatedListRv.addItemDecoration(
            DefaultDividerItemDecoration(
                this,
                DefaultDividerItemDecoration.VERTICAL
            )
                .also {
                    it.setDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.divider_line
                        )!!
                    )
                    it.setNoDrawableStart(1)
                    it.setNoDrawableEnd(2)
                    it.setPaddingStart(15.dpToPx())
                    it.setPaddingEnd(15.dpToPx())
                }
        )
        viewBinding.relatedListRv.adapter = relationListAdapter
        // Opens the related article as another detail screen and marks it read. getItem takes the
        // data index, but the RecyclerView row count includes headers, so headerLayoutCount is
        // added; with one header, item 2 is row 3.
        relationListAdapter.setOnItemClickListener { adapter, view, position ->
            startAction(this, relationListAdapter.getItem(position).id, from = "")
            relationListAdapter.getItem(position).is_read = true
            relationListAdapter.notifyItemChanged(position + relationListAdapter.headerLayoutCount)
        }
        // Must come after initView has inflated headerLayoutBinding.
        relationListAdapter.addHeaderView(headerLayoutBinding.root)
    }

    private fun initView() {
        headerLayoutBinding = NewsDetailHeaderLayoutBinding.inflate(layoutInflater)
    }

    private fun initWeb() {
        webView = headerLayoutBinding.contentWeb
        webViewSetting()
    }

    /**
     * The detail is always requested. A real-time source hides the related title and skips the
     * related fetch; every other source shows the title and fetches the list.
     */
    private fun loadData() {
        viewModel.loadDetail(newsId)
        if (from == "real-time") {
            headerLayoutBinding.relatedListTitleTv.visibility = View.GONE
            viewBinding.relatedListRv.setBackgroundResource(R.color.global_bg)
        } else {
            headerLayoutBinding.relatedListTitleTv.visibility = View.VISIBLE
            viewModel.loadRelationList(newsId)
        }
    }

    private fun initListener() {
        viewBinding.closeIv.setOnClickListener { onCloseClick(it) }
        viewBinding.bottomLayout.replyIv.setOnClickListener { onReplyClick(it) }
        viewBinding.bottomLayout.collectIv.setOnClickListener { onCollectClick(it) }
        viewBinding.bottomLayout.wechatShareIv.setOnClickListener { onWechatShareClick(it) }
        viewBinding.bottomLayout.momentShareIv.setOnClickListener { onMomentShareClick(it) }
        viewBinding.bottomLayout.sinaShareIv.setOnClickListener { onSinaShareClick(it) }
        viewBinding.bottomLayout.systemShareIv.setOnClickListener { onSystemShareClick(it) }
        viewBinding.bottomLayout.recommendTv.visibility = View.VISIBLE
        viewBinding.bottomLayout.recommendTv.setOnClickListener { onRecommendClick(it) }
        // Dragging cancels any pending show message and hides the bars at once. Reaching idle
        // schedules message 0 after delay, so the bars return 500 ms after scrolling stops unless
        // another drag starts first. The settling state is ignored.
        viewBinding.relatedListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        handler.removeMessages(0)
                        scrollState(false)
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        handler.sendEmptyMessageDelayed(0, delay)
                    }
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun webViewSetting() {
        // This call is static and applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAllowFileAccess(true)
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.useWideViewPort = true
        settings.setSupportMultipleWindows(false)
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        settings.setAllowContentAccess(true)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // URLs the view model claims are opened by it, and returning true cancels the
                // WebView load. Other main-frame loads update the bridge before default handling
                // continues.
                val url = request?.url.toString()
                if (viewModel.shouldOverrideUrl(url)) {
                    viewModel.openUrl(view!!.context, url)
                    return true
                }
                if (request?.isForMainFrame == true) {
                    applyBridgeForUrl(url)
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bridge is reset at the start of each page load, before pageUrl is set for
                // the new page.
                javascriptInterface.clearJsMethod()
                // Every main-frame load passes here, a form's POST too
                javascriptInterface.pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Queued bridge jobs run only after the page has finished. The status layout
                // switches to Success 600 ms later.
                javascriptInterface.flushPendingJsJobs()
                viewBinding.statusLayout.postDelayed({
                    viewBinding.statusLayout.setStatus(StatusLayout.Status.Success)
                }, 600)
            }
        }
        webView.webChromeClient = object : BridgeWebChromeClient(this) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
            }
        }
        // Kept across listener callbacks. A rise of exactly one pixel is skipped: with 800 stored,
        // 801 is ignored, while 802 or 799 is applied and stored.
        var previousHeight = 0
        webView.setPictureListener { view, picture ->
            var webHeight: Int = view.contentHeight
            if (previousHeight != webHeight && previousHeight != webHeight - 1) {
                previousHeight = webHeight
                setWebHeight(previousHeight)
            }
        }
    }
}
