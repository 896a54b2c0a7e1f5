/*
 * Hosts the settings screen, wiring each row to an analytics event followed by navigation, a web
 * page, a dialog or a local action. init builds the labels, attaches click handlers and, only for
 * a logged-in user, subscribes to login state so that a logout closes the screen. onResume
 * re-reads the stored auto-play choice and the system notification state every time the screen
 * returns to the foreground. Every click reports an event under the same "app_key_group_set" group
 * before acting.
 */
package com.lanrerio.forbes.ui.me.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingActivity
import app.config.CacheConstant
import app.config.RiverGodHelper
import com.lanrerio.forbes.databinding.ActivitySettingBinding
import app.ui.common.dialog.OperateDialog
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import app.ui.me.setting.di.BaseSettingActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import app.util.AuthPageHelper
import com.lanrerio.forbes.util.CacheUtil
import app.util.DataReportUtil
import com.lanrerio.forbes.util.NotifyUtil
import app.util.SpStorage
import app.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设置页面
 *
 */
@AndroidEntryPoint
class SettingActivity : BaseSettingActivity<ActivitySettingBinding>() {

    /**
     * Labels indexed by the integer stored under AUTO_PLAY_STATUS: 0 shows "WI-FI+4G", 1 shows
     * "仅WI-FI网络" and 2 shows "从不".
     */
    private val autoPlayList = arrayOf("WI-FI+4G","仅WI-FI网络","从不")

    /**
     * 观察登录状态
     */
    private fun observeLoginState() {
        // Login is checked once, at init; a user who is logged out at that point gets no observer
        // and no logout button.
        if (UserInfoUtil.hasLogin()) {
            // The observer is bound to this activity's lifecycle, so it only delivers values while
            // the screen is active and is removed when it is destroyed.
            LoginUtil.loginLiveData.observe(this@SettingActivity) {
                onLoginStateChanged(this@SettingActivity, it)
            }
        } else {
            binding.logoutBtn.visibility = View.GONE
        }
    }

    /**
     * 当登录状态改变时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param isLogin 表示是否已登录的布尔值。
     */
    private fun onLoginStateChanged(activity: SettingActivity, isLogin: Boolean) {
        // Only a false value acts: auth page state is cleared first, then the screen finishes. A
        // true value is ignored.
        if (!isLogin) {
            AuthPageHelper.clear()
            activity.finish()
        }
    }

    /**
     * 初始化视图。
     */
    private fun initView() {
        binding.apply {
            // The version label is a fixed literal set here, not read from the installed package.
            aboutMeTv.text = "V1.1.1"
            // The cache size is read once at creation; the clear-cache handler refreshes it
            // afterwards.
            clearCaheTv.text = CacheUtil.getCacheSize(this@SettingActivity)
        }
    }

    /**
     * 初始化监听器。
     */
    private fun initListener() {
        binding.apply {
            titleBar.setNavigationOnClickListener {
                onBackClicked(this@SettingActivity, it)
            }

            autoPlayerLl.setOnClickListener { view ->
                onAutoPlayClicked(this@SettingActivity, view)
            }
            notifyLl.setOnClickListener { view ->
                onNotifyClicked(this@SettingActivity, view)
            }
            newsHistoryTv.setOnClickListener { view ->
                onNewsHistoryClicked(this@SettingActivity, view)
            }
            userAgreementTv.setOnClickListener { view ->
                onUserAgreementClicked(this@SettingActivity, view)
            }
            privacyPolicyTv.setOnClickListener { view ->
                onPrivacyClicked(this@SettingActivity, view)
            }
            feedbackTv.setOnClickListener { view ->
                onFeedbackClicked(this@SettingActivity, view)
            }
            aboutMeLl.setOnClickListener { view ->
                onAboutClicked(this@SettingActivity, view)
            }
            // Inside apply the receiver is the binding, so this passes ActivitySettingBinding to
            // the handler while the activity is passed explicitly.
            clearCaheLl.setOnClickListener { view ->
                onClearCacheClicked(this@SettingActivity, this, view)
            }
            logoutBtn.setOnClickListener { view ->
                onLogoutClicked(this@SettingActivity, view)
            }
        }
    }

    /**
     * 当后退按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onBackClicked(activity: SettingActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * 当注销按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onLogoutClicked(activity: SettingActivity, view: View) {
        // The confirmation dialog gives the cancel button no callback, so cancelling only
        // dismisses it; all logout work happens in the first callback.
        OperateDialog.Builder()
            .setContent("是否确认退出登录？")
            .setFirstText("退出")
            .setFirstTextColorRes(R.color.default_red_color)
            .setFirstCallback {
                // The event is reported first, then AuthPageHelper.exit runs, and LoginUtil.logout
                // is called last.
                DataReportUtil.addData("app_key_quit_click", "app_key_group_set")
                AuthPageHelper.exit(activity)
                LoginUtil.logout()
            }
            .setSecondText("取消")
            .show(activity.supportFragmentManager)
    }

    /**
     * 当自动播放按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onAutoPlayClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_auto_play_click", "app_key_group_set")
        activity.startActivity(Intent(activity, AutoPlaySettingActivity::class.java))
    }

    /**
     * 当通知按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onNotifyClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_noti_message_click", "app_key_group_set")
        NotifyUtil.openNotificationSettings(activity)
    }

    /**
     * 当内容历史按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onNewsHistoryClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_browse_history_click", "app_key_group_set")
        activity.startActivity(Intent(activity, NewsHistoryActivity::class.java))
    }

    /**
     * 当用户协议按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onUserAgreementClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_user_agreement_click", "app_key_group_set")
        // The URL is read from the app config at click time, so it reflects whatever config is
        // loaded when the row is tapped.
        WebViewActivity.start(activity, RiverGodHelper.getAppConfig().protocol_url)
    }

    /**
     * 当隐私按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onPrivacyClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_privacy_clause_click", "app_key_group_set")
        WebViewActivity.start(activity, RiverGodHelper.getAppConfig().privacy_url)
    }

    /**
     * 当反馈按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onFeedbackClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_feedback_click", "app_key_group_set")
        WebViewActivity.start(activity, RiverGodHelper.getAppConfig().feedback_url)
    }

    /**
     * 当关于按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param view 被点击的视图。
     */
    private fun onAboutClicked(activity: SettingActivity, view: View) {
        DataReportUtil.addData("app_key_aboutus_click", "app_key_group_set")
        // The about row opens no page here; it delegates to RiverGodHelper.upgrade with false as
        // the second argument.
        RiverGodHelper.upgrade(activity, false)
    }

    /**
     * 当清除缓存按钮点击时调用。
     * 
     * @param activity [SettingActivity] 的实例。
     * @param binding [ActivitySettingBinding] 的实例。
     * @param view 被点击的视图。
     */
    private fun onClearCacheClicked(activity: SettingActivity, binding: ActivitySettingBinding, view: View) {
        DataReportUtil.addData("app_key_clean_click", "app_key_group_set")
        // The size is recomputed right after clearing so that the label shows the post-clear value
        // instead of the figure from creation.
        CacheUtil.clearCache(activity)
        binding.clearCaheTv.text = CacheUtil.getCacheSize(activity)
        ToastUtils.showToast("缓存已清除")
    }

    /**
     * 初始化方法。
     */
    override fun init(savedInstanceState: Bundle?) {
        // Labels are filled in before listeners are attached, and the login check runs last, which
        // may hide the logout button.
        initView()
        initListener()
        observeLoginState()
    }

    /**
     * Runs on every return to the screen, so changes made in AutoPlaySettingActivity or in system
     * notification settings appear without reopening.
     */
    override fun onResume() {
        super.onResume()
        val autoPlayStatus = SpStorage.getInt(CacheConstant.AUTO_PLAY_STATUS)
        // The stored int is used directly as an index into autoPlayList, so it must lie in 0..2.
        binding.autoPlayerTv.text = autoPlayList[autoPlayStatus]

        // The label reflects the system notification permission as read at resume time, not any
        // in-app flag.
        if (NotifyUtil.isNotificationEnabled(this)) {
            binding.notifyTv.text = "已开启"
        }else{
            binding.notifyTv.text = "已关闭"
        }

    }

}
