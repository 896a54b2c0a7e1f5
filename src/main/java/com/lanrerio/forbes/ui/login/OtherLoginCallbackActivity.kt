/*
 * Runs a WeChat or Weibo sign-in through the UMShareAPI SDK and hands the returned credentials to
 * LoginViewModel. The intent extra "type" chooses the platform: 0 means WEIXIN, any other value
 * means SINA. onCreate reads type, starts the platform request in initLogin, then observes
 * otherLoginCompleteLiveData. When the SDK reports success, the token goes to the view model, and
 * its result hides the loading view, closes the page and, on success, marks the user as logged in.
 * Transitions are turned off on start and on finish, so the page appears and disappears without
 * animation.
 */
package com.lanrerio.forbes.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.mob.secverify.SecVerify
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.JsLogger
import app.login.BaseOtherLoginCallbackActivity
import app.login.LoginUtil
import app.util.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity
import org.json.JSONObject

@AndroidEntryPoint
class OtherLoginCallbackActivity : BaseOtherLoginCallbackActivity() {

    private var type = 0
    private val TAG = "OtherLoginCallbackActivity"
    private val viewModel by viewModels<LoginViewModel>()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK's listener callbacks depend on this result being forwarded to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, so the WeChat flow runs.
        type = intent.getIntExtra("type", 0)
        initLogin()
        initObserver()
    }

    override fun onStart() {
        super.onStart()
        overridePendingTransition(0, 0)
    }

    // Any touch on this page closes it.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // finish runs before the event is passed to super, so the page closes whatever the touch
        // was.
        finish()
        return super.onTouchEvent(event)
    }

    private fun initLogin() {
        val shareConfig = UMShareConfig()
        shareConfig.isNeedAuthOnGetUserInfo(true)
        // The config is applied before getPlatformInfo is called, so the request uses it.
        UMShareAPI.get(this).shareConfig = shareConfig
        val media = UMShareAPI.get(this)
        val platform: SHARE_MEDIA?
        if (type == 0) {
            DataReportUtil.addDataReport("app_key_weixin_login", "app_key_group_sign_in")
            platform = SHARE_MEDIA.WEIXIN
        } else {
            DataReportUtil.addDataReport("app_key_weibo_login", "app_key_group_sign_in")
            platform = SHARE_MEDIA.SINA
        }
        media.getPlatformInfo(this, platform, object : UMAuthListener {

            override fun onCancel(shareMedia: SHARE_MEDIA?, action: Int) {
                finish()
            }

            override fun onComplete(shareMedia: SHARE_MEDIA?, action: Int, map: MutableMap<String, String>?) {
                AuthPageHelper.showLoading(this@OtherLoginCallbackActivity)
                JsLogger.log(TAG, JSONObject(map as Map<*, *>).toString())
                // A missing accessToken becomes an empty string, and the login call is still made
                // with it.
                var token = map["accessToken"]
                if (token == null) {
                    token = ""
                }
                if (type == 0) {
                    // Only the WeChat call needs openid; Weibo sends just the token.
                    val openId = map["openid"] ?: ""
                    viewModel.wechatLogin(openId, token)
                }else {
                    viewModel.weiboLogin(token)
                }
            }

            override fun onError(shareMedia: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                // Only Weibo failures show a toast; a failed WeChat login closes silently.
                if (type == 1) {
                    var message = "登录失败"
                    if (throwable != null) {
                        // The default failure text is kept when there is no throwable or it has no
                        // message.
                        message = throwable.message ?: message
                    }
                    ToastUtils.showToast(message)
                }
                finish()
            }

            override fun onStart(shareMedia: SHARE_MEDIA?) {
            }
        })
    }

    private fun initObserver() {
        viewModel.otherLoginCompleteLiveData.observe(this) {
            onLoginStateChanged(this, it)
        }
    }

    private fun onLoginStateChanged(activity: OtherLoginCallbackActivity, success: Boolean) {
        AuthPageHelper.hideLoading()
        // The page closes whether the login succeeded or failed.
        activity.finish()
        if (success) {
            // On success, the SecVerify auth page is also closed, and the shared loginLiveData is
            // set to true for other screens to observe.
            SecVerify.finishOAuthPage()
            LoginUtil.loginLiveData.value = true
            ToastUtils.showToast("登录成功")
        }
    }

    companion object {

        fun startAction(context: Context, type: Int) {
            // The value is passed as the "type" extra that onCreate reads to choose the platform.
            context.startActivity<OtherLoginCallbackActivity>("type" to type)
        }
    }

}
