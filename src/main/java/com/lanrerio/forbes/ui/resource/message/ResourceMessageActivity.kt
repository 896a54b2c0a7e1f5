/*
 * Lists resource applications with paged pull-to-refresh, per-row agree and ignore actions, and an
 * agree-all button. For logged-out users, init finishes the screen and returns; otherwise it sets
 * up views, then observers, and loads the first page. Every request goes through the view model,
 * whose live data drives the loading dialog, the refresh footer, row updates and toasts. After
 * each first-page result, a message_badge_refresh event is posted on the event bus.
 */
package com.lanrerio.forbes.ui.resource.message

import android.animation.ObjectAnimator
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.ResourceApplyItemEntity
import com.lanrerio.forbes.databinding.ActivityResourceMessageBinding
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.DefaultDividerItemDecoration
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.ToastUtils
import app.ui.resource.message.ResourceMessageActivityBase
import app.ui.resource.message.ResourceMessageAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResourceMessageActivity : ResourceMessageActivityBase<ActivityResourceMessageBinding>() {

    @Inject
    lateinit var adapter: ResourceMessageAdapter

    private val viewModel: ResourceApplyViewModel by viewModels()

    /**
     * Holds the running fade of the agree-all button so that a new fade can cancel it.
     */
    private var createButtonAnimator: ObjectAnimator? = null

    override fun init(savedInstanceState: Bundle?) {
        // Logged-out users are sent to login and this screen closes; returning skips view and
        // observer setup.
        if (!UserInfoUtil.hasLogin()) {
            LoginUtil.toLogin(this)
            finish()
            return
        }
        initView()
        initObserver()
    }

    private fun initObserver() {
        viewModel.apply {
            loadingLiveData().observe(this@ResourceMessageActivity) {
                if (it) {
                    AuthPageHelper.showLoading(this@ResourceMessageActivity)
                } else {
                    AuthPageHelper.hideLoading()
                }
            }

            errorLiveData().observe(this@ResourceMessageActivity) {
                // Both refresh and load-more states are closed because the error does not say
                // which request failed.
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
                ToastUtils.showToast(it.message)
            }

            listLiveData().observe(this@ResourceMessageActivity) {
                // first is true for a reload from the first page, which replaces the list, and
                // false for a next page, which is appended.
                if (it.first) {
                    LiveEventBus.get<Boolean>("message_badge_refresh").post(true)

                    binding.refresh.finishRefresh()
                    // The empty view is set before the new list is applied, so it is in place when
                    // that list is empty.
                    if (it.second.isEmpty()) {
                        val emptyView = layoutInflater.inflate(R.layout.default_empty_layout, null)
                        adapter.setEmptyView(emptyView)
                    }
                    adapter.setNewInstance(it.second as MutableList<ResourceApplyItemEntity>)
                } else {
                    adapter.addData(it.second)
                    binding.refresh.finishLoadMore()
                }
                // Load more stays on only while a page comes back full: with a page size of 20, 20
                // rows enable it and 7 rows disable it.
                binding.refresh.setEnableLoadMore(it.second.size >= viewModel.pageSize())
            }

            applyResultLiveData().observe(this@ResourceMessageActivity) {
                // The pair holds an application id and its new results value; an id not among the
                // loaded rows is ignored, otherwise that row is updated and rebound.
                val index = adapter.data.indexOfFirst { res -> res.id == it.first }
                if (index != -1) {
                    adapter.getItem(index).apply {
                        results = it.second
                        adapter.setData(index, this)
                    }
                }
            }

            toastLiveData().observe(this@ResourceMessageActivity) {
                ToastUtils.showToast(it)
                // Every toast is followed by a reload from the first page.
                viewModel.loadList(true)
            }
        }
        // 首次加载列表
        viewModel.loadList(true)
    }

    private fun initView() {
        binding.run {
            refresh.apply {
                // Kept off until a first page arrives full; see the list observer.
                setEnableLoadMore(false)
                setOnRefreshListener {
                    viewModel.loadList(true)
                }
                setOnLoadMoreListener {
                    viewModel.loadList(false)
                }
            }

            contentRv.adapter = adapter

            contentRv.addItemDecoration(DefaultDividerItemDecoration(this@ResourceMessageActivity, LinearLayout.VERTICAL).apply {
                setPaddingStart(dpToPx(15))
                setPaddingEnd(dpToPx(15))
            })

            // The agree-all button fades to 0.3 alpha while the list moves and returns to full
            // alpha when it stops.
            binding.contentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        createButtonAlpha(1f)
                    } else {
                        createButtonAlpha(0.3f)
                    }
                }
            })

            adapter.setOnItemClickListener { _, _, position ->
                ResourceDetailActivity.start(this@ResourceMessageActivity, adapter.getItem(position).resource_group_id)
            }

            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.head_portrait_iv -> {
                        UserHomeActivity.startAction(this@ResourceMessageActivity, adapter.getItem(position).apply_user_id)
                    }
                    R.id.agree_btn -> {
                        DataReportUtil.addDataReport("app_key_allow_click","app_key_group_resource_circle_management")
                        val apply = adapter.getItem(position)
                        // Result 1 is sent for agree and 2 for ignore, for this one application.
                        viewModel.updateApplyResult(apply.resource_group_id, apply.id, 1)
                    }
                    R.id.ignore_btn -> {
                        DataReportUtil.addDataReport("app_key_ignore_click","app_key_group_resource_circle_management")
                        val apply = adapter.getItem(position)
                        viewModel.updateApplyResult(apply.resource_group_id, apply.id, 2)
                    }
                }
            }

            binding.agreeBtn.setOnClickListener {
                // Only loaded rows whose results value is 0 are collected; rows on pages not yet
                // loaded are not included.
                val applyIds = adapter.data.filter { it.results == 0 }.map { it.id }
                if (applyIds.isEmpty()) {
                    ToastUtils.showToast("没有可允许的申请")
                } else {
                    DataReportUtil.addDataReport("app_key_all_allowed_click","app_key_group_resource_circle_management")
                    viewModel.agreeAll(applyIds)
                }
            }
        }
    }

    fun createButtonAlpha(alpha: Float) {
        // Cancels any running fade and starts from the current alpha, so an interrupted fade
        // carries on smoothly: if the alpha is at 0.6 when scrolling stops, it animates from 0.6
        // to 1 over 300 ms.
        createButtonAnimator?.cancel()
        createButtonAnimator = ObjectAnimator.ofFloat(binding.agreeBtn, "alpha", binding.agreeBtn.alpha, alpha).apply {
            duration = 300
            start()
        }
    }
}
