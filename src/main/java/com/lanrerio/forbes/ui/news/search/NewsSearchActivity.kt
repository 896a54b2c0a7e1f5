/*
 * Runs a news keyword search screen: a SearchView takes the query, NewsSearchViewModel loads
 * results ten per page, and LiveData observers fill a paged list or show the saved search history
 * in its place. A query starts at page 1 from the keyboard action or a history tap, and each later
 * page comes from the load-more listener using the page number stored from the last result. Inline
 * video playback through Jzvd is paused, resumed and released on lifecycle events, on scrolling
 * and on return from the video list screen. A flag set when a video item is opened keeps playback
 * running across that transition.
 */
package com.lanrerio.forbes.ui.news.search

import android.app.SharedElementCallback
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.NewsSearchEntity
import com.lanrerio.forbes.databinding.ActivityNewsSearchBinding
import com.lanrerio.forbes.databinding.DefaultEmptyLayoutBinding
import app.news.NewsListAdapter
import app.news.search.NewsSearchBaseActivity
import app.news.search.NewsSearchHistoryAdapter
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoListActivity
import app.util.AuthPageHelper
import app.util.ToastUtils
import com.lanrerio.forbes.util.VideoScrollHelper
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import com.lanrerio.forbes.view.video.JzvdStdRv
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsSearchActivity : NewsSearchBaseActivity<ActivityNewsSearchBinding>() {
    @Inject
    lateinit var newsListAdapter: NewsListAdapter

    @Inject
    lateinit var newsSearchHistoryAdapter: NewsSearchHistoryAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Latest result page received; the load-more listener reads its page number to ask for the
     * next one.
     */
    private var searchData: NewsSearchEntity? = null

    private val viewModel: NewsSearchViewModel by viewModels()

    /**
     * Text field inside the SearchView; it is found in initView and read by search() and the
     * history click handler.
     */
    private lateinit var searchEdt: EditText
    /**
     * initContent must run before any callback that uses layoutManager, which it sets up; the
     * observers are attached last.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initContent()
        initObserver()
    }

    private fun initObserver() {
        viewModel.newsListLiveData.observe(this) {
            binding.historyGroup.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            // Records the submitted query when any page arrives, including load-more
            // pages.
            viewModel.addSearchHistory(viewModel.keywords)
            newsSearchHistoryAdapter.setList(viewModel.getNewsSearchHistoryList())
            searchData = it
            // Page 1 replaces the whole list. Later pages are appended, and the load-more spinner
            // is stopped.
            if (it.page == 1) {
                newsListAdapter.setList(it.contents as MutableList<NewsItemEntity>)
            } else {
                newsListAdapter.addData(it.contents as MutableList<NewsItemEntity>)
                binding.refreshLayout.finishLoadMore()
            }
            // Load-more stays on only for a full page: with limit 10, ten items leave it on, while
            // seven or zero turn it off.
            if (it.contents.isNullOrEmpty().not() && (it.contents.size >= it.limit)) {
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        // Stops a pending load-more spinner so a failed page does not leave it running.
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                AuthPageHelper.show(this)
            } else {
                AuthPageHelper.dismiss()
            }
        }
        // Replaces an updated item by matching id. When nothing matches, find gives null, indexOf
        // returns -1 and the list is left alone.
        LiveEventBus.get<NewsItemEntity>("news_list_refresh").observe(this) { entity ->
            val position =
                newsListAdapter.data.indexOf(newsListAdapter.data.find { it.id == entity.id })
            if (position != -1) {
                newsListAdapter.setData(position, entity)
            }
        }
        // Ties the global Jzvd player to this screen's lifecycle.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        Jzvd.goOnPlayOnResume()
                    }

                    // toVideoList is set just before the video list opens, so playback is not
                    // paused on that exit. It is cleared here so the next pause behaves normally.
                    Lifecycle.Event.ON_PAUSE -> {
                        if (toVideoList.not()) {
                            Jzvd.goOnPlayOnPause()
                        }
                        toVideoList = false
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        Jzvd.releaseAllVideos()
                    }

                    else -> {}
                }
            }
        })
        // Runs when the shared element transition back from the video list ends, so the list state
        // can be fixed up afterwards.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                videoListBackRefresh()
            }
        })
    }

    /**
     * True only between tapping a video item and the ON_PAUSE that follows it.
     */
    private var toVideoList = false
    private fun initView() {
        Jzvd.releaseAllVideos()
        // Clears the stored history, empties the adapter and hides the history panel.
        binding.historyDeleteIv.setOnClickListener {
            viewModel.clearSearchHistory()
            newsSearchHistoryAdapter.setList(viewModel.getNewsSearchHistoryList())
            binding.historyGroup.visibility = View.GONE
        }
        binding.searchView.findViewById<View>(R.id.search_plate)?.setBackgroundColor(Color.TRANSPARENT)
        // Sets the magnifier icon's width to its height so the icon becomes square.
        findViewById<ImageView>(R.id.search_mag_icon).let {
            val lp = it.layoutParams
            lp.width = lp.height
            it.layoutParams = lp
        }
        // Reaches into the SearchView's internal text field to style it and catch the keyboard
        // search action.
        searchEdt = binding.searchView.findViewById<View>(R.id.search_src_text) as EditText
        searchEdt.textSize = 15F
        searchEdt.setTextColor(ContextCompat.getColor(this, R.color.news_search_text_color))
        searchEdt.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returns false, so the default editor action handling still runs after search().
        searchEdt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }
        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // When the text is emptied, results are hidden and the history panel comes back, but
            // only if there is history to show.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrBlank()) {
                    binding.refreshLayout.visibility = View.GONE
                    if (viewModel.getNewsSearchHistoryList().isNotEmpty()) {
                        binding.historyGroup.visibility = View.VISIBLE
                    }
                }
                return false
            }
        })
        binding.closeTv.setOnClickListener {
            onBackPressed()
        }
        // History shows in two columns. A tap copies the entry into the field, puts the cursor at
        // its end and searches at once.
        binding.historyRv.layoutManager = GridLayoutManager(this, 2)
        binding.historyRv.adapter = newsSearchHistoryAdapter
        newsSearchHistoryAdapter.setOnItemClickListener { _, _, position ->
            searchEdt.setText(newsSearchHistoryAdapter.getItem(position))
            searchEdt.setSelection(searchEdt.text.length)
            search()
        }
        // Hides the history panel on first display when nothing is saved.
        val historyList = viewModel.getNewsSearchHistoryList()
        newsSearchHistoryAdapter.setList(historyList)
        if (historyList.isEmpty()) {
            binding.historyGroup.visibility = View.GONE
        }
    }

    /**
     * A blank query shows a toast and stops. Otherwise the keyword is stored on the view model,
     * where load-more and the history observer read it, and page 1 with size 10 is requested.
     */
    private fun search() {
        val searchContent = searchEdt.text.toString()
        if (searchContent.isBlank()) {
            ToastUtils.show("请输入搜索内容")
            return
        }
        binding.searchView.clearFocus()
        viewModel.keywords = searchContent
        viewModel.newsSearch(1, 10, searchContent)
    }

    // Releases the playing video when its item is no longer on screen, then refreshes the list
    private fun videoListBackRefresh() {
        // Works only when the current player is a JzvdStdRv, because only that type exposes
        // videoId().
        val jzvd = Jzvd.CURRENT_JZVD
        if (jzvd is JzvdStdRv) {
            val currentVideoId = jzvd.videoId()
            val firstVisiblePosition =
                layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition =
                layoutManager.findLastVisibleItemPosition()
            // Scans visible adapter positions for the playing video. Subtracting headerLayoutCount
            // turns a position into a data index: with one header and positions 0..4 visible,
            // position 0 is skipped and data items 0..3 are checked. The adapter position of the
            // match is returned, or -1.
            val position: Int = firstVisiblePosition.let { index ->
                return@let if (index > lastVisiblePosition) {
                    -1
                } else {
                    for (i in index..lastVisiblePosition) {
                        val itemIndex = i - newsListAdapter.headerLayoutCount
                        if (itemIndex >= 0) {
                            val entity = newsListAdapter.getItem(itemIndex)
                            if (entity.id == currentVideoId) {
                                return@let i
                            }
                        }
                    }
                    -1
                }
            }
            // The playing item is off screen, so every video is released.
            if (position == -1) {
                Jzvd.releaseAllVideos()
            }
            // Rebinds all rows so they match the player state after the return.
            newsListAdapter.notifyDataSetChanged()
        }
    }

    private fun initContent() {
        // Pull-to-refresh is off, so load-more is the only gesture that fetches.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // Uses the last page plus one: after page 3, page 4 is asked for. Before any result
            // has arrived, page 2 is asked for.
            val newPage = (searchData?.page ?: 1) + 1
            viewModel.newsSearch(newPage, 10, viewModel.keywords)
        }
        layoutManager = LinearLayoutManager(this)
        binding.contentRv.layoutManager = layoutManager
        binding.contentRv.adapter = newsListAdapter
        // Shown when a search returns no items.
        newsListAdapter.setEmptyView(DefaultEmptyLayoutBinding.inflate(layoutInflater).apply {
            emptyIv.setImageResource(R.mipmap.search_empty)
            contentTv.text = "已显示全部搜索内容"
        }.root)
        binding.contentRv.addItemDecoration(
            DefaultDividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(ContextCompat.getDrawable(this@NewsSearchActivity, R.drawable.divider_line)!!)
                setPaddingStart(dpToPx(15))
                setPaddingEnd(dpToPx(15))
            }
        )
        // Item type 2 opens the video list with the player frame as the shared element.
        // toVideoList is set first so the ON_PAUSE that follows keeps playback going. Other items
        // open the detail screen and are marked read.
        newsListAdapter.setOnItemClickListener { _, view, position ->
            if (newsListAdapter.getItem(position).itemType == 2) {
                toVideoList = true
                val sharedElement = view.findViewById<FrameLayout>(R.id.video_player_fl)
                VideoListActivity.startAction(this, sharedElement, newsListAdapter.getItem(position))
            } else {
                NewsDetailActivity.startAction(this, newsListAdapter.getItem(position).id)
                newsListAdapter.getItem(position).is_read = true
                // Adds the header offset to reach the adapter position: with one header, data
                // index 2 is adapter position 3.
                newsListAdapter.notifyItemChanged(newsListAdapter.headerLayoutCount + position)
            }
        }
        binding.contentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // On every scroll state change, videos that are no longer in the visible range are
            // released. Playback of a visible video is started only once scrolling is idle.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                VideoScrollHelper.onScrollReleaseAllVideos(recyclerView, firstPosition, lastPosition)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    VideoScrollHelper.onScrollPlayVideo(
                        binding.contentRv,
                        R.id.video_player,
                        firstPosition,
                        lastPosition
                    )
                }
            }
        })
    }
}
