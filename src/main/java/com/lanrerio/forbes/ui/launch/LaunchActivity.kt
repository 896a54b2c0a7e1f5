/*
 * Starts the next screen and then finishes itself, so it does not stay in the back stack. The
 * stored consent flag decides whether the dialog appears. Both dialog buttons end in next, which
 * picks the screen by the first-launch flag.
 */
package com.lanrerio.forbes.ui.launch

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import app.config.CacheConstant
import app.launch.LaunchUtil
import app.util.SpStorage
import com.lanrerio.forbes.app.App
import com.lanrerio.forbes.ui.main.MainActivity
import org.jetbrains.anko.startActivity

/**
 * The launcher: registers the device, asks for privacy consent while none is stored (agreeing
 * starts the SDKs, App.init), then opens the liked-categories pick on the first launch
 * (MainActivity clears is_first) and the main screen after that.
 */
class LaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Device registration runs before the consent check, on every launch.
        LaunchUtil.deviceRegister()
        if (SpStorage.getBoolean(CacheConstant.IS_USER_PRIVACY)) {
            next()
            return
        }
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose a
        // button. Declining stores nothing, so the dialog appears again on the next launch.
        AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
            .setTitle("用户协议和隐私政策")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》，同意后我们才会启动推送、分享和一键登录等服务。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                SpStorage.putBoolean(CacheConstant.IS_USER_PRIVACY, true)
                // In this file App.init is called only on the agree path; once consent is stored,
                // onCreate goes straight to next.
                App.init(application)
                next()
            }
            .setNegativeButton("不同意") { _, _ -> next() }
            .show()
    }

    private fun next() {
        // IS_FIRST defaults to true, so with no stored value the category pick opens.
        if (SpStorage.getBoolean(CacheConstant.IS_FIRST, true)) {
            startActivity<NewsCategoryLikeActivity>()
        } else {
            startActivity<MainActivity>()
        }
        finish()
    }
}
