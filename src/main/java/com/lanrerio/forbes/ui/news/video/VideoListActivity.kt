/*
 * Plays a vertical list of videos that opens from one entry video. start passes only an id and
 * startAction passes a serialized item; init picks the loading path from that. VideoListViewModel
 * supplies the pages. Scroll stops, the player's completion callback and each page arrival all end
 * in autoPlay, and playNext carries a pending target between those calls. Collecting goes through
 * NewsCommentViewModel. LiveEventBus events from the detail page patch rows in place. isBackPlay,
 * set on back press, stops the lifecycle observer from pausing or releasing the player being
 * handed back.
 */
package com.lanrerio.forbes.ui.news.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginUtil
import app.news.video.VideoListAdapter
import app.news.video.VideoListBaseActivity
import app.ui.common.dialog.ShareDialog
import app.ui.me.UserInfoUtil
import app.util.ToastUtils
import cn.jzvd.Jzvd
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.databinding.ActivityVideoListBinding
import com.lanrerio.forbes.ui.news.NewsCommentViewModel
import com.lanrerio.forbes.util.VideoPlayHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.startActivity

/**
 * 视频列表: 先放入口带来的那条 (接着放它的播放器), 再按页接上服务端的视频
 */
@AndroidEntryPoint
class VideoListActivity : VideoListBaseActivity<ActivityVideoListBinding>() {

    @Inject
    lateinit var videoListAdapter: VideoListAdapter

    private val viewModel: VideoListViewModel by viewModels()

    private val commentViewModel: NewsCommentViewModel by viewModels()

    private lateinit var layoutManager: LinearLayoutManager

    // 正在收藏或取消收藏的条目
    private var collectItem: NewsItemEntity? = null

    // 返回时播放器交回上一页, 不暂停
    private var isBackPlay = false

    // 播完后要播的下一条, 滑动停下后从它开始自动播放
    private var playNext = -1

    override fun init(savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(this)
        binding.videoListRv.layoutManager = layoutManager
        binding.videoListRv.adapter = videoListAdapter
        binding.backIv.setOnClickListener { onBackPressed() }
        // Pull-to-refresh is off, so the list only grows through load-more. Each load-more asks
        // the view model for the next page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.videoListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every scroll-state change stops the playing video once its row is outside the
                // visible range. Playback starts again only when scrolling comes to rest.
                VideoPlayHelper.releaseInvisibleVideo(
                    recyclerView, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()
                )
                if (newState == RecyclerView.SCROLL_STATE_IDLE) autoPlay()
            }
        })

        // 播完滑到下一条, 停下后播放它; 它已完整可见时不会滑动, 直接播放
        videoListAdapter.setStateUiListener { state, itemId ->
            val next = videoListAdapter.data.indexOfFirst { it.id == itemId } + 1
            // next is the finished row's index plus one. An id no longer in the list gives -1 + 1
            // = 0, which the range rejects. The last row gives next equal to size, also rejected.
            // Example with 3 rows: finishing row 0 remembers and scrolls to 1; finishing row 2
            // gives 3, and nothing happens.
            if (state == Jzvd.STATE_AUTO_COMPLETE && next in 1 until videoListAdapter.data.size) {
                playNext = next
                binding.videoListRv.smoothScrollToPosition(next)
                if (next <= layoutManager.findLastCompletelyVisibleItemPosition()) binding.videoListRv.post { autoPlay() }
            }
        }
        videoListAdapter.setOnItemClickListener { _, _, position -> toDetail(position, false) }
        videoListAdapter.setOnItemChildClickListener { _, view, position ->
            val item = videoListAdapter.getItem(position)
            when (view.id) {
                R.id.comment_iv -> toDetail(position, true)
                R.id.collect_iv -> collect(item)
                R.id.share_iv -> item.share?.let {
                    ShareDialog.newInstance(3, it.title, it.desc, it.img_url, it.url)
                        .show(supportFragmentManager, "ShareDialog")
                }
            }
        }

        // Each page's rows are filtered by id against the rows the adapter already holds, then
        // appended.
        viewModel.videoPage.observe(this) {
            // 入口那条也会在列表里
            videoListAdapter.addData(it.second.filter { item -> videoListAdapter.data.none { d -> d.id == item.id } })
            binding.refreshLayout.finishLoadMore()
            // first marks the last page, and load-more stays off for the rest of the page's life.
            if (it.first) binding.refreshLayout.setEnableLoadMore(false)
            // Posted so autoPlay runs after the new rows are laid out and their positions are
            // known.
            binding.videoListRv.post { autoPlay() }
        }
        viewModel.errorLiveData().observe(this) {
            binding.refreshLayout.finishLoadMore(false)
            ToastUtils.show(it.message)
        }
        // A result that arrives with no item pending is ignored.
        commentViewModel.collectLiveData.observe(this) { fav ->
            val item = collectItem ?: return@observe
            item.fav = fav
            videoListAdapter.notifyItemChanged(videoListAdapter.getItemPosition(item))
            LiveEventBus.get<Int>("user_status_refresh").post(3)
            ToastUtils.show(if (fav) "收藏成功" else "取消收藏")
        }
        commentViewModel.errorLiveData().observe(this) { ToastUtils.show(it.message) }

        // 详情页改了收藏和评论数; 它退出时再刷新那一行, 行里会接回播放器
        LiveEventBus.get<NewsItemEntity>("video_list_refresh").observe(this) { changed ->
            videoListAdapter.data.find { it.id == changed.id }?.apply {
                // Only fav and commentsCount are copied, into the row with the same id. An id not
                // in the list changes nothing.
                fav = changed.fav
                commentsCount = changed.commentsCount
            }
        }
        LiveEventBus.get<Int>("refresh_video_visible_item").observe(this) { videoId ->
            val index = videoListAdapter.data.indexOfFirst { it.id == videoId }
            if (index != -1) videoListAdapter.notifyItemChanged(index)
        }

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> Jzvd.goOnPlayOnResume()
                // ON_RESUME always resumes playback. Pause and destroy leave the player alone once
                // back has been pressed.
                Lifecycle.Event.ON_PAUSE -> if (!isBackPlay) Jzvd.goOnPlayOnPause()
                Lifecycle.Event.ON_DESTROY -> if (!isBackPlay) Jzvd.releaseAllVideos()
                else -> {}
            }
        })

        val videoData = intent.getStringExtra("videoData")
        if (videoData == null) {
            // With no serialized item only the id is known, or 0 when it is missing. The view
            // model fetches that video and puts it first on the first page.
            viewModel.loadVideo(intent.getIntExtra("videoId", 0))
        } else {
            // The entry item becomes the only row before the first page is requested, so its
            // player is present at once.
            videoListAdapter.setList(listOf(Gson().fromJson(videoData, NewsItemEntity::class.java)))
            viewModel.loadMore()
        }
    }

    private fun autoPlay() {
        // The scan starts at playNext when that is past the first fully visible row, and playNext
        // is then reset so it applies once. Example: row 3 just finished and row 4 is pending,
        // with row 3 first fully visible. The scan starts at 4. Starting at 3, the finished player
        // there, no longer in its normal state, would end the scan without playing anything.
        VideoPlayHelper.autoPlayVideo(
            binding.videoListRv, R.id.video_player,
            maxOf(playNext, layoutManager.findFirstCompletelyVisibleItemPosition()).also { playNext = -1 },
            layoutManager.findLastCompletelyVisibleItemPosition()
        )
    }

    private fun toDetail(position: Int, showComment: Boolean) {
        // A row that is not laid out has no view, and then no detail page opens. The row's player
        // frame is passed as the shared element.
        val row = layoutManager.findViewByPosition(position) ?: return
        VideoDetailActivity.startActivity(
            this, row.findViewById(R.id.video_player_fl), videoListAdapter.getItem(position), showComment
        )
    }

    private fun collect(item: NewsItemEntity) {
        // A user who is not logged in is sent to login, and no request is made.
        if (!UserInfoUtil.hasLogin()) {
            LoginUtil.toLogin(this)
            return
        }
        collectItem = item
        if (item.fav) commentViewModel.deleteCollect(item.id) else commentViewModel.collect(item.id)
    }

    override fun onBackPressed() {
        if (Jzvd.backPress()) return
        // Set before finishing, so the pause and destroy events that follow keep the player
        // running.
        isBackPlay = true
        finishAfterTransition()
    }

    companion object {
        /**
         * 从列表的视频条目进入, 条目的播放器框作为共享元素; 本页不分分类, categoryId 不用
         */
        @Suppress("UNUSED_PARAMETER")
        fun startAction(activity: Activity, sharedElement: View, item: NewsItemEntity, categoryId: Int = -1) {
            // The whole item travels as JSON under videoData, and init parses it back. The
            // transition name ties the tapped frame to the view of the same name on this page.
            val intent = Intent(activity, VideoListActivity::class.java).putExtra("videoData", Gson().toJson(item))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, "video_List_transition")
            activity.startActivity(intent, options.toBundle())
        }

        fun start(context: Context, videoId: Int) {
            context.startActivity<VideoListActivity>("videoId" to videoId)
        }
    }
}
