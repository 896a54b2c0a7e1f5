/*
 * Shows the detail page for one resource or demand post, identified by an int id passed in the
 * launching intent. At startup it reads the id, wires the report button and subscribes to the view
 * model's loading, error, detail, message and toast streams. Only then does it ask the view model
 * to load the detail. Each detail result refills the views and decides whether the contact is
 * shown or must be requested. Report and contact-request taps send users who are not logged in to
 * login first, and each message from the view model triggers a toast and a fresh load.
 */
package com.lanrerio.forbes.ui.resource.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import app.util.AuthPageHelper
import app.util.ClipboardUtil
import app.util.DataReportUtil
import app.util.DateUtil
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.ResourceDetailEntity
import com.lanrerio.forbes.databinding.ActivityResourceDetailBinding
import app.ui.common.dialog.OperateDialog
import app.ui.resource.detail.ResourceDetailActivityBase
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity
import com.lanrerio.forbes.view.StatusLayout
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

/**
 * 资源、需求圈 -- 详情页
 */
@AndroidEntryPoint
class ResourceDetailActivity : ResourceDetailActivityBase<ActivityResourceDetailBinding>() {
    companion object {
        /**
         * Passes the id under the key "id", which init reads back with 0 as the default.
         */
        fun startAction(context: Context, id: Int) {
            context.startActivity<ResourceDetailActivity>("id" to id)
        }

        fun start(context: Context, id: Int) = startAction(context, id)
    }

    /**
     * Read from the intent in init, and 0 if the extra is missing; every view model call here uses
     * it.
     */
    private var resourceId: Int = 0
    private val viewModel: ResourceDetailViewModel by viewModels()
    private var resourceDetail: ResourceDetailEntity? = null

    override fun init(savedInstanceState: Bundle?) {
        // Must run before initObserver, because initObserver ends by loading with this id.
        resourceId = intent.getIntExtra("id", 0)
        initView()
        initObserver()

        DataReportUtil.addDataReport("app_key_resource_circle_detail_page_show", "app_key_group_resource_circle_detail_page")
    }

    private fun initView() = with(binding) {
        reportBtn.setOnClickListener { onReportClick(it) }
    }

    private fun onReportClick(v: View) {
        // Users who are not logged in only get the login page; no report is sent.
        if (!UserInfoUtil.hasLogin()) LoginUtil.toLogin(this)
        else {
            viewModel.report(resourceId)
            DataReportUtil.addDataReport("app_key_report_click", "app_key_group_resource_circle_detail_page")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        viewModel.loadingLiveData.observe(this) { onLoadingChanged(it) }
        viewModel.errorLiveData.observe(this) { onDetailError(it) }
        viewModel.detailLiveData.observe(this) { bindDetail(it) }
        viewModel.messageLiveData.observe(this) { onDetailRetry(it) }
        viewModel.toastLiveData.observe(this) { ToastUtils.show(it) }
        // The load starts only after all observers are attached, so loading, error and detail
        // results reach this page.
        viewModel.loadDetail(resourceId)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) AuthPageHelper.showLoading(this)
        else AuthPageHelper.hideLoading()
    }

    private fun onDetailError(error: ErrorEntity) {
        // The "detail" tag marks a failed page load, which gets a full error state with a reload
        // button; any other tag only shows a toast.
        if (error.tag == "detail") {
            binding.statusLayout.setErrorText(error.message)
                .setReloadButtonText("刷新")
                .setOnReloadListener(object : StatusLayout.OnReloadListener {
                    override fun onReload(view: View?) {
                        viewModel.loadDetail(resourceId)
                    }
                })
                .setStatus(StatusLayout.Status.Error)
        } else ToastUtils.show(error.message)
    }

    private fun bindDetail(entity: ResourceDetailEntity) {
        with(binding) {
            statusLayout.setStatus(StatusLayout.Status.Success)
            Glide.with(this@ResourceDetailActivity).load(entity.avatar_url).placeholder(R.drawable.default_head_portrait).into(headPortraitIv)
            nameTv.text = entity.name
            // created_at is multiplied by 1000 before formatting, and 0 shows "近期 发布" instead of a
            // date.
            if (entity.created_at == 0L) publishDateTv.text = "近期 " + "发布"
            else publishDateTv.text = DateUtil.formatTime(entity.created_at * 1000, "yyyy-MM-dd") + " 发布"
            // An end_at of 0 means no end date and shows "长期有效".
            if (entity.end_at == 0L) endDateTv.text = "长期有效"
            else endDateTv.text = "截止至 " + DateUtil.formatTime(entity.end_at * 1000, "yyyy-MM-dd")
            pvTv.text = entity.pv.toString()
            titleTv.text = entity.title
            detailTv.text = entity.detail
            // Type 1 is shown as "需求" and every other value as "资源"; the view is enabled only for
            // type 1.
            if (entity.type == 1) typeTv.text = "需求"
            else typeTv.text = "资源"
            typeTv.isEnabled = entity.type == 1
            // Clearing first keeps tags from piling up when a reload binds the detail again.
            tagLl.removeAllViews()
            entity.label_arr.forEach { tagLl.addView(viewModel.createTagView(this@ResourceDetailActivity, it)) }
            // The contact is shown when access is allowed or the post is the user's own;
            // contact_type 1 is a phone, 2 is WeChat, and anything else is email, so type 2 with
            // contact "abc" shows "微信:abc".
            if (entity.is_allow || entity.is_self) {
                requestContactBtn.visibility = View.GONE
                contactTv.text = "${when (entity.contact_type) {
                    1 -> "手机号"
                    2 -> "微信"
                    else -> "邮箱"
                }}:${entity.contact}"
                contactTv.setOnClickListener { onContactCopy(entity, it) }
            } else {
                // Otherwise the contact stays hidden and can only be requested.
                requestContactBtn.visibility = View.VISIBLE
                requestContactBtn.setOnClickListener { onContactRequest(entity, it) }
            }
            headPortraitIv.setOnClickListener { onAvatarClick(entity, it) }
        }
    }

    private fun onContactCopy(entity: ResourceDetailEntity, v: View) {
        ClipboardUtil.copy(this, entity.contact)
        ToastUtils.show("已复制到剪贴板")
    }

    private fun onContactRequest(entity: ResourceDetailEntity, v: View) {
        if (!UserInfoUtil.hasLogin()) LoginUtil.toLogin(this@ResourceDetailActivity)
        else {
            DataReportUtil.addDataReport("app_key_application_contact_cilck", "app_key_group_resource_circle_detail_page")
            // The checks run in order: an existing application only toasts, a remaining count of 0
            // only toasts, and otherwise a dialog shows the remaining count.
            if (entity.is_apply) ToastUtils.show("已申请")
            else if (entity.today_apply_last_count == 0) {
                ToastUtils.show("提升北湾等级，解锁更多申请次数")
            } else {
                OperateDialog.Builder()
                    .setContent("确认申请${entity.name}的联系方式？\n今日剩余次数${entity.today_apply_last_count}次")
                    .setFirstText("申请").setFirstCallback { viewModel.applyContact(resourceId) }
                    .setSecondText("取消")
                    .show(supportFragmentManager)
            }
        }
    }

    private fun onAvatarClick(entity: ResourceDetailEntity, v: View) {
        UserHomeActivity.startAction(this, entity.user_id)
    }

    private fun onDetailRetry(message: String) {
        ToastUtils.show(message)
        // Reloading binds a fresh entity, so values such as is_apply and the remaining count
        // reflect the latest state.
        viewModel.loadDetail(resourceId)
    }
}
