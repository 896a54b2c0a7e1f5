/*
 * Shows one video: it plays the video in a 16:9 container and shows the title, description, date
 * and author, a list of related items, and a bottom bar for comments, favourites and sharing. The
 * companion starters pass either a video id or the whole item as JSON; without the item,
 * VideoDetailViewModel loads it by id, and initData builds the page once targetItem is set. When a
 * ViewAttr "attr" extra is present, the player container grows from the caller's view rectangle to
 * its own place on the first pre-draw, shrinks back on exit, and can take over the global Jzvd
 * player if it is already playing the same id. init reads the extras before initView, initListener
 * and initObserver run, because initObserver may call initData at once.
 */
package com.lanrerio.forbes.ui.news.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.immersionBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.CommentNumberEntity
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.ShareInfoEntity
import com.lanrerio.forbes.data.entity.ViewAttr
import com.lanrerio.forbes.databinding.ActivityVideoDetailBinding
import app.news.video.VideoDetailBaseActivity
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import com.lanrerio.forbes.ui.news.NewsCommentViewModel
import app.news.NewsListAdapter
import com.lanrerio.forbes.ui.news.detail.CommentListDialog
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.DateUtil
import app.util.PlaybackStats
import app.util.ProxyManager
import app.util.ScreenUtils
import app.util.ShareHelper
import app.util.ToastUtils
import app.util.ViewTransitionAnimator
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.NewsDividerItemDecoration
import com.lanrerio.forbes.view.StatusLayout
import com.lanrerio.forbes.view.video.JzvdStdRv
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity
import javax.inject.Inject

/**
 * Hilt field-injects relationListAdapter, which initView attaches and initObserver fills.
 */
@AndroidEntryPoint
class VideoDetailActivity : VideoDetailBaseActivity<ActivityVideoDetailBinding>() {
    @Inject
    lateinit var relationListAdapter: NewsListAdapter

    /**
     * Assigned in initView; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Handles favourite and unfavourite requests; its loading state drives a full-page overlay,
     * and its errors become toasts.
     */
    private val commentViewModel: NewsCommentViewModel by viewModels()

    /**
     * Starts from the "videoId" extra and is replaced by the id of a JSON item when one is passed;
     * stays 0 when neither is given. It filters comment-count events, drives the detail and
     * relations loads, and is matched against a player already in use.
     */
    private var videoId = 0

    /**
     * A nonzero value opens the comment dialog at that comment on first open only; the reply click
     * handler then resets it to 0.
     */
    private var commentId = 0

    /** 视频数据  */
    private var targetItem: NewsItemEntity? = null

    /** 是否显示评论弹窗  */
    private var showCommentDialog: Boolean = false

    /** 是否继续播放  */
    private var isBackPlay: Boolean = false
    /**
     * Kept so that a change of scroll direction can cancel the running slide before starting the
     * opposite one.
     */
    private var bottomScrollAnimator: ObjectAnimator? = null
    /**
     * Starts false because the bar starts at translation 0, fully shown.
     */
    private var isDown = false //底部菜单栏是否隐藏
    /**
     * Milliseconds shared by the enter and exit transitions and the fades of the overlay views.
     */
    val DURATION: Long = 300

    /** 视频动画开始属性   */
    private var attr: ViewAttr? = null
    /**
     * The container's own rectangle, measured in the first pre-draw; it stays null without attr,
     * and onBackPressed then skips the animated exit.
     */
    private var currentAttr: ViewAttr? = null
    /**
     * Set either by createVideo or by taking over Jzvd.CURRENT_JZVD, and must be set before the
     * progress listener is attached.
     */
    private lateinit var videoPlayer: JzvdStdRv

    override fun init(savedInstanceState: Bundle?) {
        attr = this.intent
            .getParcelableExtra("attr")
        showCommentDialog = this.intent
            .getBooleanExtra("showCommentDialog", false)
        videoId = this.intent.getIntExtra("videoId", 0)

        commentId = this.intent.getIntExtra("commentId", 0)
        // A nonzero comment id forces the dialog open even when the "showCommentDialog" extra is
        // false.
        if (commentId != 0) {
            showCommentDialog = true
        }

        val videoDataJson: String? = this.intent
            .getStringExtra("videoData")
        // The id of the JSON item wins over the "videoId" extra, e.g. extras videoId 5 and a JSON
        // item with id 8 give videoId 8; a null id gives 0.
        if (videoDataJson != null) {
            targetItem = Gson()
                .fromJson(videoDataJson, NewsItemEntity::class.java)
            videoId = targetItem?.id ?: 0
        }

        // Views and listeners must exist first: initObserver can call initData synchronously, and
        // initData may post a click on replyIv.
        initView()
        initListener()
        initObserver()

        // Reported once for each creation of the activity, with the id as a string.
        DataReportUtil
            .addDataReport("app_key_video_details_page_show", "app_key_group_video_details_page", videoId.toString())
    }

    /**
     * Declared after init, but the delegate creates the view model on first access, which happens
     * in initObserver.
     */
    private val viewModel: VideoDetailViewModel by viewModels()

    private fun initObserver() {
        // With the item already passed in, no detail request is made and the page shows at once.
        if (targetItem != null) {
            viewBinding.statusLayout.status = StatusLayout.Status.Success
            initData()
        } else {
            viewBinding.statusLayout.status = StatusLayout.Status.Loading
            // The observer is registered after the request; LiveData hands its latest value to a
            // new observer, so a quick result is still delivered.
            viewModel.loadDetail(videoId)
            viewModel.entityLiveData().observe(
                this
            ) { entity: NewsItemEntity ->
                viewBinding.statusLayout.status = StatusLayout.Status.Success
                // A reload after the relations failed loads the detail again: the page is set up once.
                if (targetItem != null) return@observe
                targetItem = entity
                initData()
            }
        }

        // Only errors whose tag equals viewModel.currentTag() change the status layout; others are
        // dropped.
        viewModel.errorLiveData().observe(
            this
        ) { errorEntity: ErrorEntity ->
            if (errorEntity.tag
                != viewModel
                    .currentTag()
            ) return@observe

            // A reload retries both the detail and the relations; the guard in the entity observer
            // keeps initData from running a second time.
            viewBinding.statusLayout.setOnReloadListener(object : StatusLayout.OnReloadListener {
                override fun onReload(v: View?) {
                    viewModel.loadDetail(videoId)
                    viewModel.loadRelations(videoId)
                }
            })
            // Code -1 shows the no-network state with the message; every other code shows the
            // generic error state.
            if (errorEntity.code == -1) {
                viewBinding.statusLayout.setNoNetworkText(errorEntity.message)
                    .status = StatusLayout.Status.No_Network
            } else {
                viewBinding.statusLayout.setErrorText(errorEntity.message)
                    .status = StatusLayout.Status.Error
            }
        }
        viewModel.relationListLiveData().observe(this) { entities: List<NewsItemEntity> ->
            if (entities.isEmpty()) {
                // Inflating with a null parent drops the layout's root parameters, so full width
                // and wrap height are set by hand.
                val emptyView: View = layoutInflater
                    .inflate(R.layout.default_empty_layout, null)
                emptyView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                relationListAdapter.setEmptyView(emptyView)
            } else {
                relationListAdapter.setNewData(entities as MutableList<NewsItemEntity>)
            }
        }
        // The relations load for every entry path, after their observer is registered.
        viewModel.loadRelations(videoId)

        commentViewModel.loadingLiveData().observe(this) { show: Boolean? ->
            if (show!!) {
                AuthPageHelper.showLoading(this)
            } else {
                AuthPageHelper.hideLoading()
            }
        }
        commentViewModel.errorLiveData().observe(
            this
        ) { errorEntity: ErrorEntity -> ToastUtils.showToast(errorEntity.message) }
        // The value is the new favourite state: the item's fav is set from it, other lists get the
        // item through "video_list_refresh", 3 is posted on "user_status_refresh", and the icon
        // and toast follow the state.
        commentViewModel.collectLiveData.observe(
            this
        ) { isSuccess: Boolean? ->
            if (targetItem != null) {
                targetItem!!.fav = isSuccess!!
                LiveEventBus
                    .get<NewsItemEntity>("video_list_refresh")
                    .post(targetItem)
            }

            LiveEventBus.get<Int>("user_status_refresh").post(3)

            if (isSuccess!!) {
                viewBinding.bottomLayout.collectIv
                    .setImageResource(R.mipmap.news_detail_collect_check)
                ToastUtils.showToast("收藏成功")
            } else {
                viewBinding.bottomLayout.collectIv
                    .setImageResource(R.mipmap.news_detail_collect)
                ToastUtils.showToast("取消收藏")
            }
        }

        // Comment counts posted from anywhere are applied only when newsId matches this video; the
        // label and the item's commentsCount are updated and the item is sent out again on
        // "video_list_refresh".
        LiveEventBus.get<CommentNumberEntity>("news_comment_refresh")
            .observe(this) { entity: CommentNumberEntity ->
                if (entity.newsId != videoId) return@observe
                viewBinding.bottomLayout.commentNumberTv
                    .text = entity.commentNumber.toString()
                val newsDetail: NewsItemEntity? = targetItem
                if (newsDetail != null) {
                    newsDetail.commentsCount = entity.commentNumber
                    LiveEventBus
                        .get<NewsItemEntity>("video_list_refresh")
                        .post(newsDetail)
                }
            }
    }

    private fun initListener() {
        viewBinding.backIv.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
        // Does nothing until the item is known; the count shown in the dialog comes from
        // targetItem.commentsCount.
        viewBinding.bottomLayout.replyIv.setOnClickListener(View.OnClickListener { v: View? ->
            if (targetItem != null) {
                val commentListDialog: CommentListDialog = CommentListDialog
                    .newInstance(videoId, targetItem!!.commentsCount, commentId)
                commentListDialog.show(supportFragmentManager, "CommentListDialog")
                commentId = 0
            }
        })
        // Users who are not logged in go to login; otherwise the request flips the current fav
        // state, and the screen changes only once collectLiveData answers.
        viewBinding.bottomLayout.collectIv.setOnClickListener(View.OnClickListener { v: View? ->
            if (!UserInfoUtil
                    .hasLogin()
            ) {
                LoginUtil
                    .toLogin(this)
                return@OnClickListener
            }
            if (targetItem != null) {
                if (targetItem!!.fav) {
                    commentViewModel.deleteCollect(targetItem!!.id)
                } else {
                    commentViewModel.collect(targetItem!!.id)
                }
            }
        })

        // Each share button needs both the item and its share info, reports its own click event,
        // then passes the share fields to ShareHelper with its platform.
        viewBinding.bottomLayout.wechatShareIv
            .setOnClickListener(View.OnClickListener { v: View? ->
                if (targetItem == null) return@OnClickListener
                val share: ShareInfoEntity? = targetItem!!.share
                if (share == null) return@OnClickListener
                DataReportUtil
                    .addDataReport("app_key_weixin_share_click", "app_key_group_share")
                ShareHelper.share(
                    this,
                    3,
                    SHARE_MEDIA.WEIXIN,
                    share.title,
                    share.desc,
                    share.img_url,
                    share.url
                )
            })
        viewBinding.bottomLayout.momentShareIv
            .setOnClickListener(View.OnClickListener { v: View? ->
                if (targetItem == null) return@OnClickListener
                val share: ShareInfoEntity? = targetItem!!.share
                if (share == null) return@OnClickListener
                DataReportUtil
                    .addDataReport("app_key_weixin_moments_click", "app_key_group_share")
                ShareHelper.share(
                    this,
                    3,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    share.title,
                    share.desc,
                    share.img_url,
                    share.url
                )
            })
        viewBinding.bottomLayout.sinaShareIv
            .setOnClickListener(View.OnClickListener { v: View? ->
                if (targetItem == null) return@OnClickListener
                val share: ShareInfoEntity? = targetItem!!.share
                if (share == null) return@OnClickListener
                DataReportUtil
                    .addDataReport("app_key_weibo_share_click", "app_key_group_share")
                ShareHelper.share(
                    this,
                    3,
                    SHARE_MEDIA.SINA,
                    share.title,
                    share.desc,
                    share.img_url,
                    share.url
                )
            })
        viewBinding.bottomLayout.systemShareIv
            .setOnClickListener(View.OnClickListener { v: View? ->
                if (targetItem == null) return@OnClickListener
                val share: ShareInfoEntity? = targetItem!!.share
                if (share == null) return@OnClickListener
                DataReportUtil
                    .addDataReport(
                        "app_key_system_share_click",
                        "app_key_group_share"
                    )
                // The system share sheet takes the same fields but no platform.
                ShareHelper.shareSystem(
                    this,
                    3,
                    share.title,
                    share.desc,
                    share.img_url,
                    share.url
                )
            })

        // Changes of under 1dp between two callbacks are ignored so that small jitter does not
        // move the bar.
        viewBinding.contentNsv
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                val isScrolledValid =
                    Math.abs(oldScrollY - scrollY) >= dpToPx(1)
                if (!isScrolledValid) return@OnScrollChangeListener

                // Scrolling down means the scroll position grew.
                val down = oldScrollY < scrollY
                // The bar animates only when the direction flips, and any running slide is
                // cancelled first. Scrolling down moves the bar dpToPx(65) off the bottom, and
                // scrolling up brings it back to 0.
                if (down != isDown) {
                    isDown = down
                    if (!down) {
                        bottomScrollAnimator?.cancel()
                        bottomScrollAnimator = animateTranslationY(
                            viewBinding.bottomLayout.bottomLayout,
                            dpToPx(65).toFloat(), 0f
                        )
                    } else {
                        bottomScrollAnimator?.cancel()
                        bottomScrollAnimator = animateTranslationY(
                            viewBinding.bottomLayout.bottomLayout,
                            0f, dpToPx(65).toFloat()
                        )
                    }
                }
            })
    }

    private fun initView() {
        viewBinding.backIv.setOnClickListener(View.OnClickListener { v: View? -> onBackPressed() })
        linearLayoutManager = LinearLayoutManager(this)
        viewBinding.contentRv.layoutManager = linearLayoutManager
        viewBinding.contentRv.adapter = relationListAdapter

        // A vertical divider inset 20dp at both ends between related items.
        val divider: NewsDividerItemDecoration =
            NewsDividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.divider_line)!!
        )
        divider.setPaddingStart(dpToPx(20))
        divider.setPaddingEnd(dpToPx(20))
        viewBinding.contentRv.addItemDecoration(divider)

        relationListAdapter.setLoadVideo(false)
        // Items with itemType 2 open another video detail without the comment dialog, every other
        // item opens NewsDetailActivity; in both cases the item is marked read and its row is
        // redrawn.
        relationListAdapter.setOnItemClickListener { _, _, position ->
            val itemEntity: NewsItemEntity =
                relationListAdapter.getItem(position)
            if (itemEntity.itemType == 2) {
                startAction(
                    this@VideoDetailActivity,
                    relationListAdapter.getItem(position)
                        .id,
                    false
                )
            } else {
                NewsDetailActivity.startAction(
                    this@VideoDetailActivity,
                    itemEntity.id
                )
            }
            relationListAdapter.getItem(position).is_read = true
            relationListAdapter.notifyItemChanged(position)
        }

        // A release with close true goes through onBackPressed, so fullscreen handling and the
        // animated exit still apply.
        viewBinding.slideCloseLayout
            .setReleaseCallback { close: Boolean ->
                if (close) {
                    onBackPressed()
                }
            }
    }

    /**
     * Needs targetItem; the player is set up first, then the bottom bar and the text fields are
     * filled from the item.
     */
    private fun initData() {
        if (targetItem == null) return

        initVideo()

        viewModel.setEntity(targetItem!!)

        viewBinding.bottomLayout.commentNumberTv
            .text = targetItem!!.commentsCount.toString()
        if (targetItem!!.fav) {
            viewBinding.bottomLayout.collectIv
                .setImageResource(R.mipmap.news_detail_collect_check)
        } else {
            viewBinding.bottomLayout.collectIv
                .setImageResource(R.mipmap.news_detail_collect)
        }

        viewBinding.titleTv.text = targetItem!!.title
        // Hidden both when the item has no video and when the description is empty.
        if (targetItem!!.video?.desc.isNullOrEmpty()) {
            viewBinding.contentTv.visibility = View.GONE
        } else {
            viewBinding.contentTv.text = targetItem!!.video?.desc
        }
        // published_at is scaled by 1000 before conversion, e.g. 1600000000 becomes 1600000000000.
        viewBinding.dateTv.text = DateUtil.convertDate(
            targetItem!!.published_at * 1000
        )
        viewBinding.sourceTv.text = targetItem!!.author_name

        // post delays the click until the current frame is done, so the dialog opens over a built
        // page; the click handler finds targetItem set by now.
        if (showCommentDialog) {
            viewBinding.bottomLayout.replyIv
                .post { viewBinding.bottomLayout.replyIv.performClick() }
        }
    }

    private fun initVideo() {
        val layoutParams: ViewGroup.LayoutParams? = viewBinding.videoPlayerFl
            .layoutParams
        // Keeps a 16:9 ratio from the screen width, e.g. 1080 / 16 * 9 = 607.5, stored as 607.
        layoutParams!!.height = (ScreenUtils.screenWidth(this) / 16f * 9).toInt()
        viewBinding.videoPlayerFl.layoutParams = layoutParams

        if (attr != null) {
            // attr.y came from getLocationInWindow, which includes the status bar; subtracting its
            // height aligns it with the container's coordinates.
            attr!!.y =
                (attr!!.y - ScreenUtils.statusBarHeight(this))
            // Pre-draw runs after layout, so x, y and measured sizes are valid; the listener
            // removes itself so the setup runs once.
            viewBinding.videoPlayerFl
                .viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        viewBinding.videoPlayerFl
                            .viewTreeObserver
                            .removeOnPreDrawListener(this)

                        currentAttr =
                            ViewAttr()
                        currentAttr!!.x = viewBinding.videoPlayerFl.x.toInt()
                        currentAttr!!.y = viewBinding.videoPlayerFl.y.toInt()

                        // With no active player, or one of another type, a new player is created
                        // here.
                        if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD !is JzvdStdRv) {
                            createVideo()
                        } else {
                            // 列表中正在播放同一视频时直接复用该播放器
                            val listPlayer: Jzvd? = Jzvd.CURRENT_JZVD
                            // The same video is already playing: it is detached from its old
                            // parent and attached here, so playback continues without a restart.
                            if ((listPlayer as JzvdStdRv).videoId() == videoId) {
                                val parent = Jzvd.CURRENT_JZVD
                                    .parent
                                if (parent != null) {
                                    (parent as ViewGroup)
                                        .removeView(Jzvd.CURRENT_JZVD)
                                }
                                this@VideoDetailActivity.videoPlayer =
                                    Jzvd.CURRENT_JZVD as JzvdStdRv
                                viewBinding.videoPlayerFl
                                    .addView(
                                        this@VideoDetailActivity.videoPlayer,
                                        FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    )
                                this@VideoDetailActivity.videoPlayer
                                    .titleTextView
                                    .text = ""
                            } else {
                                createVideo()
                            }
                        }
                        // Progress callbacks update PlaybackStats under
                        // PlaybackStats.currentKey(); once that key is marked reported, later
                        // callbacks return at once.
                        videoPlayer.setVideoProgressListener { progress: Int, currentDuration: Long, duration: Long ->
                            if (PlaybackStats.isReported(PlaybackStats.currentKey())) return@setVideoProgressListener
                            PlaybackStats.markStarted(PlaybackStats.currentKey())

                            if (PlaybackStats.playedTime() <= PlaybackStats.durationOf(
                                    PlaybackStats.currentKey()
                                )
                            ) {
                                PlaybackStats
                                    .markReported(PlaybackStats.currentKey())
                            }
                        }

                        // Measured after the player is attached, then the container animates from
                        // attr to currentAttr over DURATION.
                        currentAttr!!.width = viewBinding.videoPlayerFl.measuredWidth
                        currentAttr!!.height = viewBinding.videoPlayerFl.measuredHeight

                        ViewTransitionAnimator(
                            viewBinding.videoPlayerFl,
                            attr!!,
                            currentAttr!!,
                            DURATION,
                            null
                        )
                            .start()
                        // The back button, the slide-close layout and the bottom bar fade in
                        // together with the transition.
                        alphaAnimation(viewBinding.backIv, 0f, 1f)
                        alphaAnimation(viewBinding.slideCloseLayout, 0f, 1f)
                        alphaAnimation(viewBinding.bottomLayout.bottomLayout, 0f, 1f)

                        return true
                    }
                })
        } else {
            // Without attr there is no transition: the player starts at once and currentAttr stays
            // null.
            createVideo()
            videoPlayer.setVideoProgressListener { position: Int, currentDuration: Long, duration: Long ->
                if (PlaybackStats.isReported(PlaybackStats.currentKey())) return@setVideoProgressListener
                PlaybackStats.markStarted(PlaybackStats.currentKey())

                val playTime: Long = PlaybackStats
                    .playedTime()
                val videoTime: Long = PlaybackStats
                    .durationOf(PlaybackStats.currentKey())
                if (playTime <= videoTime) {
                    PlaybackStats
                        .markReported(PlaybackStats.currentKey())
                }
            }
        }
        // Resume continues playback; pause and destroy pause or release all players unless
        // isBackPlay is set, which only the animated exit in onBackPressed does.
        lifecycle.addObserver(
            LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> Jzvd
                        .goOnPlayOnResume()

                    Lifecycle.Event.ON_PAUSE -> if (!isBackPlay) {
                        Jzvd.goOnPlayOnPause()
                    }

                    Lifecycle.Event.ON_DESTROY -> if (!isBackPlay) Jzvd.releaseAllVideos()
                    else -> {}
                }
            })
    }

    /**
     * The new player gets this videoId so that a later screen can match and take it over; a
     * missing video URL passes an empty string to the proxy.
     */
    private fun createVideo() {
        videoPlayer = JzvdStdRv(this)
        videoPlayer.id = R.id.video_player
        videoPlayer.setVideoId(videoId)

        viewBinding.videoPlayerFl.addView(
            videoPlayer,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        videoPlayer.setUp(
            ProxyManager.getProxy()
                .getProxyUrl(targetItem?.video?.video_url ?: ""), "", Jzvd.SCREEN_NORMAL
        )
        // The poster is loaded only when image_urls is non-null and non-empty, from its first
        // entry.
        if (!targetItem?.image_urls.isNullOrEmpty()) {
            Glide.with(this)
                .load(targetItem!!.image_urls!!.first())
                .into(videoPlayer.posterImageView)
        }
        videoPlayer.startVideo()
    }

    /**
     * Runs the transition in reverse, from currentAttr to attr; when it ends the activity finishes
     * with no window animation and posts videoId on "refresh_video_visible_item".
     */
    private fun backAnimation() {
        val animator: ViewTransitionAnimator =
            ViewTransitionAnimator(
                viewBinding.videoPlayerFl,
                currentAttr!!,
                attr!!,
                DURATION,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator?) {
                        super.onAnimationEnd(animator)
                        finish()
                        overridePendingTransition(0, 0)

                        LiveEventBus.get<Int>("refresh_video_visible_item").post(videoId)
                    }
                })
        animator.start()

        alphaAnimation(viewBinding.backIv, 1f, 0f)
        alphaAnimation(viewBinding.slideCloseLayout, 1f, 0f)
        alphaAnimation(viewBinding.bottomLayout.bottomLayout, 1f, 0f)
    }

    /**
     * If Jzvd.backPress() returns true the press is used up there. Otherwise, with both rectangles
     * known, the animated exit runs and the player is left playing; in every other case the
     * default back handling applies.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        if (currentAttr != null && attr != null) {
            isBackPlay = true
            backAnimation()
            return
        }
        super.onBackPressed()
    }

    /**
     * Without attr the bottom slide animation is applied; with attr, backAnimation sets a zero
     * transition right after this call.
     */
    override fun finish() {
        super.finish()
        if (attr == null) overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
    }

    /**
     * The same bottom animation pair is requested on each start when there is no attr.
     */
    override fun onStart() {
        super.onStart()
        if (attr == null) overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out)
    }

    /**
     * Returns the started animator so that the scroll listener can cancel it; its 300ms is set
     * here, apart from DURATION.
     */
    private fun animateTranslationY(
        view: View,
        fromY: Float,
        toY: Float
    ): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            fromY, toY
        )
        animator.setDuration(300)
        animator.start()
        return animator
    }

    /**
     * A view animation: only the drawing fades, and the view's alpha property is left as it was.
     */
    private fun alphaAnimation(view: View, fromAlpha: Float, toAlpha: Float) {
        val alphaAnimation: AlphaAnimation =
            AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.setDuration(DURATION)
        view.setAnimation(alphaAnimation)
        alphaAnimation.start()
    }

    /**
     * Only exactly SCREEN_ORIENTATION_LANDSCAPE hides the status bar; any other value, including
     * the other landscape constants, shows it.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // 横屏
            immersionBar { hideStatusBar() }
        else  // 竖屏
            immersionBar { showStatusBar() }
    }

    /**
     * All three starters do nothing when ScreenUtils.isFastClick() returns true.
     */
    companion object {
        /**
         * Opens by id with no attr, so the detail is loaded by id and the bottom slide animation
         * is used instead of the transition.
         */
        fun startAction(context: Context, videoId: Int, showCommentDialog: Boolean) {
            if (ScreenUtils.isFastClick()) {
                return
            }

            context.startActivity<VideoDetailActivity>(
                "videoId" to videoId,
                "showCommentDialog" to showCommentDialog
            )
        }

        /**
         * Opens by id and comment id; a nonzero commentId opens the comment dialog at that
         * comment.
         */
        fun startAction(context: Context, videoId: Int, commentId: Int) {
            if (ScreenUtils.isFastClick()) {
                return
            }

            context.startActivity<VideoDetailActivity>(
                "videoId" to videoId,
                "commentId" to commentId
            )
        }

        /**
         * Records transitionView's window position and measured size as the start rectangle, e.g.
         * a view at (0, 300) of 1080x608 gives attr x 0, y 300, width 1080, height 608; the item
         * and showCommentDialog are added only when the item is non-null.
         */
        fun startActivity(activity: Activity, transitionView: View, newsItemEntity: NewsItemEntity?, showCommentDialog: Boolean) {
            if (ScreenUtils.isFastClick()) {
                return
            }
            val attr: ViewAttr =
                ViewAttr()
            val location: IntArray = IntArray(2)
            transitionView.getLocationInWindow(location)
            attr.x = location[0]
            attr.y = location[1]
            attr.width = transitionView.measuredWidth
            attr.height = transitionView.measuredHeight

            val intent: Intent = Intent(
                activity,
                VideoDetailActivity::class.java
            )
            intent.putExtra("attr", attr)
            if (newsItemEntity != null) {
                val videoDataJson: String? = Gson()
                    .toJson(newsItemEntity, NewsItemEntity::class.java)
                intent.putExtra(
                    "videoData",
                    videoDataJson
                )
                intent.putExtra(
                    "showCommentDialog",
                    showCommentDialog
                )
            }
            activity.startActivity(intent)
            // A zero window animation leaves only the container transition visible.
            activity.overridePendingTransition(0, 0)
        }
    }
}
