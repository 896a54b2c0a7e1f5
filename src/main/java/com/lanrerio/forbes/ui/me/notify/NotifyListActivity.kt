package com.lanrerio.forbes.ui.me.notify

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.me.notify.di.BaseNotifyListActivity
import app.ui.me.notify.di.NotifyListAdapter
import app.util.NavigatorHelper
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class NotifyListActivity : BaseNotifyListActivity(){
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
        adapter.i { _, view, position ->
            val data = adapter.T0(position)
            val type = data.action_type
            val content = data.action_url
            // A null action_params becomes an empty map, so params is the string "{}" and never
            // null.
            val params = JSONObject(data.action_params?: mutableMapOf<String, Any?>()).toString()
            NavigatorHelper.navigate(this, type, content, params)
        }

        viewBinding.refresh.W {
            viewModel.loadMessages(true)
        }

        viewBinding.refresh.t0 {
            viewModel.loadMessages(false)
        }
    }

    private fun initObserver() {
        viewModel.errorLiveData().observe(this) {
            ToastUtils.show(it.message)
            viewBinding.refresh.N()
            viewBinding.refresh.i()
        }

        // first == true: refreshed first page, otherwise a further page was loaded
        viewModel.messageLiveData().observe(this) {
            if (it.first){
                // This event is posted only when a first page arrives, never for later pages.
                LiveEventBus.get<Boolean>("message_badge_refresh").post(true)
                adapter.f2(it.second)
                viewBinding.refresh.N()

                if (it.second.isEmpty()){
                    adapter.M1(R.layout.default_empty_layout)
                }
            } else {
                adapter.f0(it.second)
                viewBinding.refresh.i()
            }

            // Passes true only for a full page. With a pageSize of 20, 20 items give true and 13
            // give false.
            viewBinding.refresh.s0(it.second.size == viewModel.pageSize())
        }

        // Runs after both observers are attached. true requests the first page.
        viewModel.loadMessages(true)
    }

}
