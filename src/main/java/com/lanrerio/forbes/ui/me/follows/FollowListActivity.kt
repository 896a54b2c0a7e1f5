/*
 * Shows the users this user follows in a refreshable list that uses the notification list layout.
 * Refresh and load more call followsList with true and false, and the observer replaces or appends
 * to match. Follow taps go to the view model and come back as a position and a result. Errors end
 * both refresh animations.
 */
package com.lanrerio.forbes.ui.me.follows

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.me.follows.di.BaseFollowListActivity
import app.ui.me.follows.di.FollowListAdapter
import app.util.ToastUtils
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.ActivityNotifyListBinding
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 *    desc   : 我的关注; 列表页与消息通知同形
 */
@AndroidEntryPoint
class FollowListActivity : BaseFollowListActivity<ActivityNotifyListBinding>() {

    @Inject
    lateinit var adapter: FollowListAdapter

    private val viewModel: FollowListViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        binding.titleBar.title = "我的关注"
        binding.contentRv.adapter = adapter
        binding.refresh.setOnRefreshListener { viewModel.followsList(true) }
        binding.refresh.setOnLoadMoreListener { viewModel.followsList(false) }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when {
                view.id != R.id.subscribe_btn -> UserHomeActivity.startAction(this, item.user_id)
                // cancelFollow true means the user was unfollowed on this screen, so the button
                // follows again; otherwise it unfollows.
                item.cancelFollow -> viewModel.follows(position, item.user_id)
                else -> viewModel.cancelFollows(position, item.user_id)
            }
        }
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
        }
        viewModel.followsListLiveData.observe(this) {
            if (it.first) adapter.setNewInstance(it.second.toMutableList()) else adapter.addData(it.second)
            // The empty view appears only for an empty first page.
            if (it.first && it.second.isEmpty()) adapter.setEmptyView(R.layout.default_empty_layout)
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            // Load more stays on only while a page comes back at least limit long.
            binding.refresh.setEnableLoadMore(it.second.size >= viewModel.limit)
        }
        viewModel.followsLiveData.observe(this) {
            // The flag stores the opposite of the result: a successful follow (true) clears
            // cancelFollow, and an unfollow sets it. The notify adds headerLayoutCount because
            // adapter positions count header views.
            adapter.getItem(it.first).cancelFollow = !it.second
            adapter.notifyItemChanged(it.first + adapter.headerLayoutCount)
        }
        // The first page is requested only after the observers are attached.
        viewModel.followsList(true)
    }
}
