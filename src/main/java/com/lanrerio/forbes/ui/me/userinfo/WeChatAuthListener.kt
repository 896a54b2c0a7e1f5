/*
 * Receives the Umeng WeChat authorization result. On success it passes openid and accessToken from
 * the returned map to bindWechat through the view model's bindOther; failure and cancel only show
 * a toast.
 */
package com.lanrerio.forbes.ui.me.userinfo

import android.app.Activity
import app.util.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 微信授权回调: 授权成功后绑定微信
 */
class WeChatAuthListener(activity: Activity, private val viewModel: UserInfoViewModel) : UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        // A missing key is sent as an empty string rather than null.
        viewModel.bindOther { bindWechat(data["openid"].orEmpty(), data["accessToken"].orEmpty()) }
    }

    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
        ToastUtils.show("微信授权失败")
    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
        ToastUtils.show("已取消授权")
    }
}
