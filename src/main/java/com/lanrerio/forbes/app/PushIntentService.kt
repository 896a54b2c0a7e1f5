/*
 * Receives Getui transparent messages and shows each payload as a popup over the top activity, on
 * its UI thread.
 */
package com.lanrerio.forbes.app

import android.content.Context
import app.base.ActivityStack
import app.ui.common.popup.NotificationPopupWindow
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage

/**
 * Getui hands transparent push messages here; while a screen is open they show as the in-app
 * banner (the payload is the banner's URL-encoded JSON).
 */
class PushIntentService : GTIntentService() {
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        // With no activity open, the message is dropped.
        val activity = ActivityStack.instance.topActivity() ?: return
        activity.runOnUiThread {
            // The payload bytes are decoded with the platform default charset.
            NotificationPopupWindow.showNotificationPopupWindow(activity, String(msg.payload))
        }
    }
}
