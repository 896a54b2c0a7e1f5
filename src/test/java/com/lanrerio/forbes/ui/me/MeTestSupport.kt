package com.lanrerio.forbes.ui.me

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.ui.me.UserInfoUtil
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Runs the main looper until [done] holds (the server answers on other threads). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Logs in through LoginActivity with the SMS code the server sent. */
fun login(server: StubServer, phone: String = "13800000001") {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.phone_et).setText(phone)
    activity.findViewById<TextView>(R.id.send_code_tv).performClick()
    waitUntil { server.lastSmsCode() != null }
    activity.findViewById<EditText>(R.id.code_et).setText(server.lastSmsCode())
    activity.findViewById<CheckBox>(R.id.agreement_cb).isChecked = true
    activity.findViewById<TextView>(R.id.login_btn).performClick()
    waitUntil { UserInfoUtil.hasLogin() && UserInfoUtil.userId() != 0 }
}
