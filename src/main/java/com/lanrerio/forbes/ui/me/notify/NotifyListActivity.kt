/*
 * Shows the user's notifications in a pull-to-refresh list that pages forward on load-more, and
 * sends each tapped item through NavigatorHelper. init wires the views first, then registers the
 * observers and requests the first page. Each result is a pair: its flag says whether the page
 * replaces the list or is appended to it. Errors show a toast and stop both loading indicators.
 */
package com.lanrerio.forbes.ui.me.notify

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.me.notify.di.BaseNotifyListActivity
import app.ui.me.notify.di.NotifyListAdapter
import app.util.NavigatorHelper
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.ActivityNotifyListBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class NotifyListActivity : BaseNotifyListActivity<ActivityNotifyListBinding>(){
    @Inject
    lateinit var adapter : NotifyListAdapter
    private val viewModel : NotifyViewModel by viewModels()
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    private fun initView() {
        viewBinding.titleBar.setNavigationOnClickListener {
            onBackPressed()
        }

        viewBinding.contentRv.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val data = adapter.getItem(position)
            val type = data.action_type
            val content = data.action_url
            // action_params may be null, so an empty map is used instead; the navigator then
            // always gets a JSON object string such as "{}".
            val params = JSONObject(data.action_params?: mutableMapOf<String, Any?>()).toString()
            NavigatorHelper.navigate(this, type, content, params)
        }

        viewBinding.refresh.setOnRefreshListener {
            // true reloads from the first page; false (load-more below) asks for the next page.
            viewModel.loadMessages(true)
        }

        viewBinding.refresh.setOnLoadMoreListener {
            viewModel.loadMessages(false)
        }
    }

    private fun initObserver() {
        viewModel.errorLiveData().observe(this) {
            ToastUtils.show(it.message)
            // Both indicators are stopped because the error may come from either a refresh or a
            // load-more.
            viewBinding.refresh.finishRefresh()
            viewBinding.refresh.finishLoadMore()
        }

        // first == true: refreshed first page, otherwise a further page was loaded
        viewModel.messageLiveData().observe(this) {
            if (it.first){
                // Posted only on a first-page refresh, so anything listening on this bus key can
                // update its message badge.
                LiveEventBus.get<Boolean>("message_badge_refresh").post(true)
                adapter.setNewInstance(it.second)
                viewBinding.refresh.finishRefresh()

                if (it.second.isEmpty()){
                    adapter.setEmptyView(R.layout.default_empty_layout)
                }
            } else {
                adapter.addData(it.second)
                viewBinding.refresh.finishLoadMore()
            }

            // Load-more stays on only after a full page: with a page size of 20, a page of 20
            // keeps it on and a page of 12 turns it off.
            viewBinding.refresh.setEnableLoadMore(it.second.size == viewModel.pageSize())
        }

        // Requested after both observers are registered, so the first result reaches them.
        viewModel.loadMessages(true)
    }

}
