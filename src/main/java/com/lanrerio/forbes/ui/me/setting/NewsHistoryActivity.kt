/*
 * Shows the user's reading history in a list that only grows through load-more. Tapping an item
 * opens the video list or the article detail, depending on its content type. The observer replaces
 * the list for the first page and appends later pages. It turns load-more on only while full pages
 * arrive, and it adds an end-of-list footer when a short page comes back. History is requested
 * only when the user is logged in; otherwise the empty view is shown.
 */
package com.lanrerio.forbes.ui.me.setting

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.me.UserInfoUtil
import app.ui.me.setting.di.BaseNewsHistoryActivity
import app.ui.me.setting.di.NewsHistoryAdapter
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.ActivityNewsHistoryBinding
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity
import com.lanrerio.forbes.ui.news.video.VideoListActivity
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsHistoryActivity : BaseNewsHistoryActivity<ActivityNewsHistoryBinding>() {
    @Inject
    lateinit var adapter : NewsHistoryAdapter
    private val viewModel: NewsHistoryViewModel by lazy {
        ViewModelProvider(this).get(NewsHistoryViewModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    private fun initView() {
        viewBinding.run {
            titleBar.setNavigationOnClickListener {
                onBackPressed()
            }
            // Pull-to-refresh stays off. Load-more starts off and is turned on by the observer
            // once a full page arrives.
            refresh.setEnableRefresh(false)
            refresh.setEnableLoadMore(false)
            refresh.setOnLoadMoreListener {
                viewModel.loadHistory(false)
            }

            historyRv.adapter = adapter
            historyRv.addItemDecoration(DefaultDividerItemDecoration(this@NewsHistoryActivity,
                LinearLayout.VERTICAL).apply {
                    setNoDrawableEnd(1)
                    // Insets the dividers by 15 dp on each side, converted to pixels.
                    setPaddingStart(15.dpToPx)
                    setPaddingEnd(15.dpToPx)
                })

            // content type 2 opens the video list, everything else the article detail
            adapter.setOnItemClickListener { baseAdapter, view, i ->
                if (adapter.getItem(i).content_type == 2){
                    VideoListActivity.start(this@NewsHistoryActivity, adapter.getItem(i).id)
                } else {
                    NewsDetailActivity.startAction(this@NewsHistoryActivity, adapter.getItem(i).id)
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.historyLiveData().observe(this){
            if (it.first){
                // The empty view is set before the data, so an empty first page shows the
                // placeholder.
                if (it.second.isEmpty()) adapter.setEmptyView(
                    layoutInflater.inflate(R.layout.default_empty_layout, null))
                adapter.setNewInstance(it.second)
            } else {
                // Later pages come only from the load-more gesture, so its indicator is finished
                // here; the first-page branch has no indicator to stop.
                adapter.addData(it.second)
                viewBinding.refresh.finishLoadMore()
            }

            // With a page size of 20, a page of 20 keeps load-more on; a page of 15 turns it off
            // and also adds the footer below.
            viewBinding.refresh.setEnableLoadMore(it.second.size >= viewModel.pageSize())
            if (it.second.size < viewModel.pageSize()){
                val footView = layoutInflater.inflate(R.layout.no_more_footer_layout, null)
                footView.findViewById<TextView>(R.id.content_tv).text = "·— 已经到底啦 —·"
                adapter.addFooterView(footView)
            }
        }

        // Without a login, no history is requested and only the empty view is shown.
        if (UserInfoUtil.hasLogin()){
            viewModel.loadHistory(true)
        } else {
            adapter.setEmptyView(layoutInflater.inflate(R.layout.default_empty_layout, null))
        }
    }
}
