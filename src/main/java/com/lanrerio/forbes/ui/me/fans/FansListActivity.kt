/*
 * Shows the user's followers in a refreshable list that uses the notification list layout. Refresh
 * and load more call fansList with true and false, and the observer replaces or appends to match.
 * Follow taps go to the view model and come back as a position and a new state. Errors end both
 * refresh animations so the list does not stay loading.
 */
package com.lanrerio.forbes.ui.me.fans

import android.os.Bundle
import androidx.activity.viewModels
import app.util.ToastUtils
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.ActivityNotifyListBinding
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.me.fans.di.FansListAdapter
import app.ui.me.fans.di.HiltActivity
import javax.inject.Inject

/**
 *    desc   : 我的粉丝; 列表页与消息通知同形
 */
@AndroidEntryPoint
class FansListActivity : HiltActivity<ActivityNotifyListBinding>() {

    @Inject
    lateinit var adapter: FansListAdapter

    private val viewModel: FansListViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        binding.titleBar.title = "我的粉丝"
        binding.contentRv.adapter = adapter
        binding.refresh.setOnRefreshListener { viewModel.fansList(true) }
        binding.refresh.setOnLoadMoreListener { viewModel.fansList(false) }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // A tap anywhere but the follow button opens that user's home. On the button,
            // is_follow 1 means already following, so the tap cancels the follow.
            when {
                view.id != R.id.subscribe_btn -> UserHomeActivity.startAction(this, item.user_id)
                item.is_follow == 1 -> viewModel.cancelFollows(position, item.user_id)
                else -> viewModel.follows(position, item.user_id)
            }
        }
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
        }
        viewModel.fansListLiveData.observe(this) {
            if (it.first) adapter.setNewInstance(it.second.toMutableList()) else adapter.addData(it.second)
            // The empty view is set only for an empty first page; an empty load more just turns
            // off further loading.
            if (it.first && it.second.isEmpty()) adapter.setEmptyView(R.layout.default_empty_layout)
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            // Load more stays on only while a page comes back at least limit long; a shorter page
            // ends paging.
            binding.refresh.setEnableLoadMore(it.second.size >= viewModel.limit)
        }
        viewModel.followsLiveData.observe(this) {
            // first is the item position and second the new follow state. The notify adds
            // headerLayoutCount because adapter positions count header views.
            adapter.getItem(it.first).is_follow = if (it.second) 1 else 0
            adapter.notifyItemChanged(it.first + adapter.headerLayoutCount)
        }
        // The first page is requested last, after every observer is attached.
        viewModel.fansList(true)
    }
}
