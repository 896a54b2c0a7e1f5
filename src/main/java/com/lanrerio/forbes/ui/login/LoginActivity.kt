/*
 * Connects the phone login screen to its view model. Sending a code starts a 59-second countdown
 * on the button. The login and third-party buttons act only when the agreement box is checked.
 * Loading and errors come from the view model, while success arrives through the shared login
 * LiveData and closes the screen.
 */
package com.lanrerio.forbes.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.RiverGodHelper
import app.login.BaseLoginActivity
import app.login.LoginUtil
import app.util.AuthPageHelper
import app.util.CountdownUtil
import app.util.ToastUtils
import com.lanrerio.forbes.databinding.ActivityLoginBinding
import com.lanrerio.forbes.ui.web.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 手机号 + 短信验证码登录, 也可转微信/微博登录; 登录成功 (LoginUtil.loginLiveData) 即关闭
 */
@AndroidEntryPoint
class LoginActivity : BaseLoginActivity<ActivityLoginBinding>() {
    private val viewModel by viewModels<LoginViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        binding.backIv.setOnClickListener { finish() }
        // Sending a code does not check the agreement box; only login and the third-party buttons
        // do.
        binding.sendCodeTv.setOnClickListener { viewModel.sendSms(phone()) }
        binding.loginBtn.setOnClickListener {
            // The phone and code are trimmed, so leading or trailing spaces are not sent.
            if (agreed()) viewModel.smsLogin(phone(), binding.codeEt.text.toString().trim())
        }
        // The second argument tells jumpOtherLogin which third-party login to open: 0 for this
        // icon, 1 for the next.
        binding.wechatIv.setOnClickListener { if (agreed()) LoginUtil.jumpOtherLogin(this, 0) }
        binding.weiboIv.setOnClickListener { if (agreed()) LoginUtil.jumpOtherLogin(this, 1) }
        binding.userAgreementTv.setOnClickListener {
            WebViewActivity.start(this, RiverGodHelper.getAppConfig().protocol_url)
        }
        binding.privacyTv.setOnClickListener {
            WebViewActivity.start(this, RiverGodHelper.getAppConfig().privacy_url)
        }
        viewModel.sendSmsLiveData.observe(this) {
            ToastUtils.show("验证码已发送")
            // The button stays disabled while the countdown runs, so no second code can be
            // requested until it ends.
            binding.sendCodeTv.isEnabled = false
            // Each tick writes the seconds left, for example "59s"; the finish block enables the
            // button again and restores its label. The countdown runs in lifecycleScope, so it
            // stops with the activity.
            CountdownUtil.countdownCoroutines(59, { binding.sendCodeTv.text = "${it}s" }, {
                binding.sendCodeTv.isEnabled = true
                binding.sendCodeTv.text = "获取验证码"
            }, lifecycleScope)
        }
        viewModel.loadingLiveData.observe(this) {
            // A false value also goes through AuthPageHelper.exit, which the success path calls
            // again before finishing.
            if (it) AuthPageHelper.showLoading(this) else AuthPageHelper.exit(this)
        }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
        // Only true closes the screen; false leaves it open for another try.
        LoginUtil.loginLiveData.observe(this) {
            if (it) {
                AuthPageHelper.exit(this)
                finish()
            }
        }
    }

    private fun phone() = binding.phoneEt.text.toString().trim()

    private fun agreed(): Boolean {
        // Shows the prompt and returns false when the box is unchecked, so callers just skip their
        // action.
        if (!binding.agreementCb.isChecked) ToastUtils.show("请勾选协议")
        return binding.agreementCb.isChecked
    }
}
