/*
 * Binds a phone number on BindPhoneActivity. The test requests a code, tries a wrong code first
 * and then the one the server issued, and ends with the number saved on user 1.
 */
package com.lanrerio.forbes.ui.me

import android.widget.Button
import android.widget.EditText
import com.lanrerio.forbes.R
import com.lanrerio.forbes.ServerRule
import com.lanrerio.forbes.login
import com.lanrerio.forbes.ui.me.userinfo.BindPhoneActivity
import com.lanrerio.forbes.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun bindsPhoneBySmsCode() {
        server.login()
        val activity = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone_edt).setText("13900000009")
        activity.findViewById<Button>(R.id.send_code_btn).performClick()
        // The send button being disabled shows the code request was accepted.
        waitUntil { !activity.findViewById<Button>(R.id.send_code_btn).isEnabled }

        activity.findViewById<EditText>(R.id.code_edt).setText("000000")
        activity.findViewById<Button>(R.id.bind_btn).performClick()
        // The wrong code gets the server's error toast, and the screen stays open for another try.
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }

        // smsCodes holds the code the server issued for this number.
        activity.findViewById<EditText>(R.id.code_edt).setText(server.server.smsCodes["13900000009"])
        activity.findViewById<Button>(R.id.bind_btn).performClick()
        waitUntil { activity.isFinishing }
        // users[1]!! fails the test if user 1 is missing.
        assertEquals("13900000009", server.server.users[1]!!["phone"].asString)
        assertTrue(ShadowToast.showedToast("绑定成功"))
    }
}
