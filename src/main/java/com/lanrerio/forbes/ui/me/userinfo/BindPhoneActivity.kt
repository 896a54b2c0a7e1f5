/*
 * Binds a phone number with an SMS code. The two buttons pass the trimmed inputs to
 * BindPhoneViewModel, and three observers react to its results: a sent code starts a countdown on
 * the send button, a bind result closes the page, and an error shows a toast.
 */
package com.lanrerio.forbes.ui.me.userinfo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.verify.BindPhoneBaseActivity
import app.util.CountdownUtil
import app.util.ToastUtils
import com.lanrerio.forbes.databinding.ActivityBindPhoneBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 短信验证码绑定手机号 (一键绑定不可用时)
 */
@AndroidEntryPoint
class BindPhoneActivity : BindPhoneBaseActivity<ActivityBindPhoneBinding>() {

    private val viewModel: BindPhoneViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        viewBinding.run {
            sendCodeBtn.setOnClickListener { viewModel.sendSms(phoneEdt.text.toString().trim()) }
            bindBtn.setOnClickListener {
                viewModel.bindPhone(phoneEdt.text.toString().trim(), codeEdt.text.toString().trim())
            }
        }
        viewModel.sendSmsLiveData.observe(this) {
            // The button stays disabled for the 60-step countdown so a second code cannot be
            // requested meanwhile. The countdown runs in lifecycleScope and stops with the
            // activity, and its end callback restores the label and re-enables the button.
            viewBinding.sendCodeBtn.isEnabled = false
            CountdownUtil.countdownCoroutines(60, { viewBinding.sendCodeBtn.text = "${it}s" }, {
                viewBinding.sendCodeBtn.isEnabled = true
                viewBinding.sendCodeBtn.text = "获取验证码"
            }, lifecycleScope)
        }
        viewModel.bindPhoneLiveData.observe(this) {
            ToastUtils.show("绑定成功")
            finish()
        }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
    }
}
