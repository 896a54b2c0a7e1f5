/*
 * Shared test helpers. waitUntil and framesUntil loop the main looper until a condition holds;
 * login drives LoginActivity through the SMS flow using the code the StubServer records; row
 * returns a RecyclerView row once it is laid out. waitUntil sleeps in real time between drains so
 * the server's threads can answer, while framesUntil advances the looper clock instead.
 */
package com.lanrerio.forbes

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.me.UserInfoUtil
import com.lanrerio.forbes.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until cond holds (the server answers on its own threads), at most 30 s. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // Checked after each drain, so a condition that already holds costs a single idle.
        if (cond()) return
        // Throws IllegalStateException with "timed out" once 30 s of wall time have passed.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/**
 * Logs in through the app's own SMS login (LoginActivity) as the server's user with this phone
 * (a new user for an unknown one); returns the screen once the user is stored.
 */
fun ServerRule.login(phone: String = "13800000001"): LoginActivity {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    val b = activity.binding
    b.phoneEt.setText(phone)
    b.sendCodeTv.performClick()
    waitUntil { server.smsCodes.containsKey(phone) }
    b.codeEt.setText(server.smsCodes[phone])
    b.agreementCb.isChecked = true
    b.loginBtn.performClick()
    // A non-zero id means the user has been stored.
    waitUntil { UserInfoUtil.userId() != 0 }
    return activity
}

/** Like waitUntil, but lets frames pass too: lists and pagers lay out on a frame. */
fun framesUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each round moves the looper clock on by 16 ms and runs whatever falls due, with no real
        // sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** The view [id] of the row at adapter [position], once laid out. */
fun row(rv: RecyclerView, position: Int, id: Int = View.NO_ID): View {
    framesUntil { rv.findViewHolderForAdapterPosition(position) != null }
    val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
    return if (id == View.NO_ID) item else item.findViewById(id)
}
