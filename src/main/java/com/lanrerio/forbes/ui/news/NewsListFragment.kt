/*
 * Shows a paged news list for one category in a RecyclerView, with pull-to-refresh and load-more,
 * fed by NewsListViewModel. init reads categoryId, then runs initView, initHeader and
 * initViewModel in that order. The view model's list and error LiveData drive the adapter
 * contents, the refresh layout and the StatusLayout status. For the hot category only, a header
 * with a banner pager and a real-time pager is added, and video rows autoplay according to scroll
 * and lifecycle state. The toVideoList flag is shared by the item click, the lifecycle observer
 * and the exit shared-element callback, so that opening VideoListActivity leaves playback running
 * and returning rechecks which video may keep playing.
 */
package com.lanrerio.forbes.ui.news

import android.app.SharedElementCallback
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import app.news.HiltNewsListFragment
import app.news.NewsListAdapter
import app.config.AppConstant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingFragment
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.NewsRealTimeItemEntity
import com.lanrerio.forbes.databinding.LayoutNewsHeaderBinding
import com.lanrerio.forbes.databinding.NewsListFragmentBinding
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoListActivity
import app.util.NavigatorHelper
import com.lanrerio.forbes.util.OnItemClickListener
import app.util.ScreenUtils
import app.util.ToastUtils
import com.lanrerio.forbes.util.VideoPlayHelper
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.NewsDividerItemDecoration
import com.lanrerio.forbes.view.ScaleInTransformer
import com.lanrerio.forbes.view.StatusLayout
import com.lanrerio.forbes.view.video.JzvdStdRv
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class NewsListFragment : HiltNewsListFragment<NewsListFragmentBinding>() {

    @Inject
    lateinit var adapter: NewsListAdapter

    private lateinit var layoutManager: LinearLayoutManager

    private var headerLayoutBinding: LayoutNewsHeaderBinding? = null
    /**
     * Both header adapters are set only by initHeader, so outside the hot category they stay
     * uninitialized and must not be read.
     */
    lateinit var bannerAdapter: NewsBannerAdapter
    lateinit var newsRealTimeAdapter: NewsRealTimeAdapter

    // 是否准备到视频播放页
    private var toVideoList = false

    /**
     * Replaced in init from the arguments; this default is the hot list, the only list that builds
     * the header.
     */
    private var categoryId = AppConstant.NEWS_HOT_ID

    /**
     * Created on first use and scoped to this fragment, so the list and header requests share one
     * instance.
     */
    private val viewModel: NewsListViewModel by lazy {
        ViewModelProvider(this).get(NewsListViewModel::class.java)
    }

    /**
     * Replaces the row whose id matches a posted item. If no row matches, find returns null and
     * indexOf(null) gives -1, so nothing changes; for example, a posted id 42 with rows 7, 42, 9
     * replaces index 1.
     */
    private val refreshObserver = Observer<NewsItemEntity> {
        // 刷新对应的列表项
        val data = adapter.data.find { item -> item.id == it.id }
        val index = adapter.data.indexOf(data)
        if (index != -1) {
            adapter.setData(index, it)
        }
    }

    /**
     * Only the "news" tab key counts, and only a resumed fragment with rows scrolls, so other
     * category pages that are not resumed ignore the reselect.
     */
    private val tabSelectObserver = Observer<String> {
        if (it == "news") {
            if (adapter.data.isNotEmpty() && isResumed) {
                binding.newsListRv.smoothScrollToPosition(0)
            }
        }
    }

    companion object {

        /**
         * @param categoryId 分类 id，传 -1 时为带头部的热门列表
         */
        fun newInstance(categoryId: Int): NewsListFragment {
            val fragment = NewsListFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化头部视图，包括轮播 banner 和实时财经，只在新闻列表页显示
     */
    private fun initHeader() {
        // Every later step sits behind this return, including the header, the lifecycle video
        // handling and the autoplay scroll listener, so non-hot categories get none of them.
        if (categoryId != AppConstant.NEWS_HOT_ID) return
        headerLayoutBinding = LayoutNewsHeaderBinding.inflate(layoutInflater)

        // banner 处理
        headerLayoutBinding!!.newsBannerViewPager.apply {
            val params: ViewGroup.LayoutParams = layoutParams
            // The height is the screen width less 40dp, times 0.501. For a 1080 px screen where
            // dpToPx(40f) gives 120, that is 960 * 0.501 = 480.96, truncated to 480 px.
            params.height =
                ((ScreenUtils.getScreenWidth(requireContext()) - dpToPx(40f)) * 0.501f).toInt()
            layoutParams = params
        }

        bannerAdapter = NewsBannerAdapter(
            viewLifecycleOwner,
            headerLayoutBinding!!.newsBannerViewPager,
            headerLayoutBinding!!.indicatorRg
        )
        headerLayoutBinding!!.newsBannerViewPager.adapter = bannerAdapter
        bannerAdapter.setPageMargin(dpToPx(10), dpToPx(10), dpToPx(10))
        bannerAdapter.addPageTransformer(ScaleInTransformer(0.76785713f))
        bannerAdapter.looper(true)
        bannerAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Navigates with the item's action type and URL, with the params map serialized as
            // JSON, so a missing map is sent as "{}". The click is then reported with the banner
            // id, or 0 when the position has no data.
            override fun onItemClick(
                adapter: RecyclerView.Adapter<*>,
                view: View,
                position: Int
            ) {
                // banner 点击跳转
                bannerAdapter.getItemData(position)?.let { item ->
                    NavigatorHelper.navigate(
                        requireContext(),
                        item.action_type,
                        item.action_url ?: "",
                        JSONObject(
                            item.action_params ?: hashMapOf<String, Any>()
                        ).toString()
                    )
                }

                // 上报
                viewModel.reportClick("banner", bannerAdapter.getItemData(position)?.id ?: 0)
            }
        })

        // 实时财经处理
        newsRealTimeAdapter = NewsRealTimeAdapter(
            viewLifecycleOwner,
            headerLayoutBinding!!.sxViewPager
        )
        headerLayoutBinding!!.sxViewPager.adapter = newsRealTimeAdapter
        newsRealTimeAdapter.setOnItemClickListener(object : OnItemClickListener {
            // Opens the detail page with the item's content_id, the "real-time" source and the
            // item id; each falls back to 0 when the position has no data.
            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
                // 实时财经点击跳转
                NewsDetailActivity.startAction(
                    requireContext(),
                    newsRealTimeAdapter.getItemData(position)?.content_id ?: 0,
                    "real-time",
                    newsRealTimeAdapter.getItemData(position)?.id ?: 0
                )
            }
        })
        // Users cannot swipe this pager, so any page change has to come from code.
        headerLayoutBinding!!.sxViewPager.isUserInputEnabled = false

        // 获取 banner
        viewModel.requestBanner()

        // 获取实时财经
        viewModel.requestRealTime()

        // Observed with the fragment itself as owner, not viewLifecycleOwner. A null or empty list
        // hides the whole banner block; otherwise the data is set before the block is shown.
        viewModel.bannerList().observe(this) {
            headerLayoutBinding!!.bannerParent.visibility = if (it.isNullOrEmpty()) {
                View.GONE
            } else {
                bannerAdapter.setData(it)
                View.VISIBLE
            }
        }

        viewModel.realTimeList().observe(this) {
            headerLayoutBinding!!.sxLl.visibility = if (it.isNullOrEmpty()) {
                View.GONE
            } else {
                // Unchecked cast; the adapter's setData needs a MutableList.
                newsRealTimeAdapter.setData(it as MutableList<NewsRealTimeItemEntity>)
                View.VISIBLE
            }
        }

        // 视频列表页返回时刷新视频列表播放状态
        requireActivity().setExitSharedElementCallback(object : SharedElementCallback() {
            // Runs on the activity when a shared-element transition back to it ends. It clears
            // toVideoList first and then rechecks the playing video against the visible rows.
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                toVideoList = false
                videoListBackRefresh()
            }
        })

        // 监听 resume 切换，防止视频播放页和本页一起播放
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // While heading to the video list, playback is deliberately left running. The
                    // item-refresh subscription is also dropped so that updates are not applied
                    // while the page is in the background.
                    Lifecycle.Event.ON_PAUSE -> {
                        if (!toVideoList) Jzvd.goOnPlayOnPause()
                        // 列表项刷新监听解绑
                        LiveEventBus.get<NewsItemEntity>("news_list_refresh")
                            .removeObserver(refreshObserver)
                    }
                    // Returning from the video list rechecks the playing video instead of resuming
                    // it blindly. The sticky subscription then delivers the last posted item
                    // update, even one sent while this page was paused.
                    Lifecycle.Event.ON_RESUME -> {
                        if (toVideoList) {
                            videoListBackRefresh()
                            toVideoList = false
                        } else {
                            Jzvd.goOnPlayOnResume()
                        }
                        // 列表项刷新监听
                        LiveEventBus.get<NewsItemEntity>("news_list_refresh")
                            .observeStickyForever(refreshObserver)
                    }
                    // Frees every player when the fragment's lifecycle ends.
                    Lifecycle.Event.ON_DESTROY -> {
                        Jzvd.releaseAllVideos()
                    }
                    else -> {}
                }
            }
        })

        // The header occupies adapter positions before the first item, which is why other code
        // offsets by headerLayoutCount.
        adapter.setHeaderView(headerLayoutBinding!!.root)

        // 视频自动播放处理
        binding.newsListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // On every state change, videos outside the completely visible range are released.
            // Autoplay of the first suitable row in that range starts only once scrolling goes
            // idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                VideoPlayHelper.releaseInvisibleVideo(recyclerView, firstVisibleItem, lastVisibleItem)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    VideoPlayHelper.autoPlayVideo(
                        binding.newsListRv,
                        R.id.video_player,
                        firstVisibleItem,
                        lastVisibleItem
                    )
                }
            }
        })
    }

    /**
     * Creates layoutManager, a lateinit that the scroll listener and videoListBackRefresh read
     * later; init runs this before initHeader.
     */
    private fun initView() {
        layoutManager = LinearLayoutManager(context)
        binding.newsListRv.layoutManager = layoutManager
        (binding.newsListRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        binding.newsListRv.addItemDecoration(
            NewsDividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)!!)
                setPaddingStart(dpToPx(20))
                setPaddingEnd(dpToPx(20))
            }
        )

        binding.newsListRv.adapter = adapter

        // Rows with itemType 2 open the video list, sharing the player frame as the transition
        // view, and set toVideoList so the pause and resume handlers keep playback. They are
        // marked read without a notify. Other rows open the detail page, with source "hot" for the
        // hot list or "category" plus categoryId otherwise.
        adapter.setOnItemClickListener { _, view, position: Int ->
            if (adapter.getItem(position).itemType == 2) {
                toVideoList = true
                // 进入视频列表页
                VideoListActivity.startAction(
                    requireActivity(),
                    view.findViewById<FrameLayout>(R.id.video_player_fl),
                    adapter.getItem(position),
                    categoryId
                )
                // 已读上报
                viewModel.reportRead(adapter.getItem(position))
                adapter.getItem(position).is_read = true
            } else {
                // 进入新闻详情页
                if (categoryId == AppConstant.NEWS_HOT_ID) {
                    NewsDetailActivity.startAction(
                        requireContext(),
                        adapter.getItem(position).id,
                        "hot",
                        adapter.getItem(position).id
                    )
                } else {
                    NewsDetailActivity.startAction(
                        requireContext(),
                        adapter.getItem(position).id,
                        "category",
                        adapter.getItem(position).id,
                        categoryId
                    )
                }
                adapter.getItem(position).is_read = true
                // Adapter rows include the header, so with one header, item 3 is row 4.
                adapter.notifyItemChanged(adapter.headerLayoutCount + position)
            }
        }

        // Players are released before reloading the first page (false means not load-more). The
        // hot list also reloads its banner and real-time data.
        binding.refreshLayout.setOnRefreshListener {
            Jzvd.releaseAllVideos()
            viewModel.requestNewsList(categoryId, false)
            if (categoryId == AppConstant.NEWS_HOT_ID) {
                viewModel.requestBanner()
                viewModel.requestRealTime()
            }
        }

        // true asks the view model to append the next page.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.requestNewsList(categoryId, true)
        }
    }

    private fun initViewModel() {

        // A Boolean tag marks which request failed: true for load-more, false for refresh; other
        // tags are ignored. A load-more failure only ends the footer and shows a toast. A refresh
        // failure ends the refresh, arms retry, and shows no-network when code is -1, otherwise a
        // general error.
        viewModel.errorData().observe(this) {
            if (it.tag is Boolean) {
                if (it.tag as Boolean) {
                    binding.refreshLayout.finishLoadMore()
                    ToastUtils.show(it.message)
                } else {
                    binding.refreshLayout.finishRefresh()
                    binding.statusLayout.setOnReloadListener(object : StatusLayout.OnReloadListener {
                        override fun onReload(view: View?) {
                            viewModel.requestNewsList(categoryId, false)
                        }
                    })
                    if (it.code == -1) {
                        binding.statusLayout.setNoNetworkText(it.message).status =
                            StatusLayout.Status.No_Network
                    } else {
                        binding.statusLayout.setErrorText(it.message).status =
                            StatusLayout.Status.Error
                    }
                }
            }
        }

        // 请求列表数据
        viewModel.requestNewsList(categoryId, false)
        // The pair's first value tells an appended page (true) from a fresh first page (false). A
        // fresh page re-enables load-more and swaps in the whole list. Load-more is then turned
        // off after any short page; if pageSize() returned 20, a 12-item page disables it.
        viewModel.newsList().observe(this) {
            binding.statusLayout.status = StatusLayout.Status.Success
            if (it.first) {
                adapter.addData(it.second)
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(true)
                // Unchecked cast so the adapter can take the list as its own backing list.
                adapter.setNewInstance(it.second as MutableList<NewsItemEntity>)
                if (it.second.isEmpty()) {
                    binding.statusLayout.status = StatusLayout.Status.Empty
                }
            }
            // 数量不满一页没有更多数据
            if (it.second.isEmpty() || it.second.size < viewModel.pageSize()) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }

        // 新闻 tab 重新选择时滚动到顶部
        LiveEventBus.get<String>("main_tab_reselect")
            .observe(this, tabSelectObserver)
    }

    /**
     * 进入视频列表回来后刷新视频列表的视频状态
     */
    private fun videoListBackRefresh() {
        // Searches the completely visible rows for the current JzvdStdRv player's video id. If
        // none matches, all players are released, and the visible range is notified so rows rebind
        // their play state.
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        // 检查视频是否还在可视范围内，不是则关闭播放
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD is JzvdStdRv) {
            val currentVideoId = (Jzvd.CURRENT_JZVD as JzvdStdRv).videoId()
            var checkIndex = -1
            for (index in firstVisibleItem..lastVisibleItem) {
                // Positions below the headerLayoutCount offset are skipped; only the rest are shifted
                // by headerLayoutCount and looked up through getItem.
                if (index - adapter.headerLayoutCount >= 0 && adapter.getItem(index - adapter.headerLayoutCount).id == currentVideoId) {
                    checkIndex = index
                    break
                }
            }
            if (checkIndex == -1) Jzvd.releaseAllVideos()
        }
        adapter.notifyItemRangeChanged(firstVisibleItem, lastVisibleItem)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the NEWS_HOT_ID fallback applies only when
        // arguments is null.
        categoryId = arguments?.getInt("categoryId") ?: AppConstant.NEWS_HOT_ID
        initView()
        initHeader() // 新闻列表页有头部
        // Subscribes and issues the first list request after the view and header exist, since the
        // observers write to both.
        initViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("categoryId", categoryId)
    }
}
