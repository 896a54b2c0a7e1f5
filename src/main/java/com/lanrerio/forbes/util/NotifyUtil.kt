/*
 * Checks whether the app may post notifications, and opens the system screen where the user can
 * change that.
 */
package com.lanrerio.forbes.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotifyUtil {
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * 打开本应用的通知设置, 不支持时打开应用详情
     */
    fun openNotificationSettings(context: Context) {
        // The app's notification settings screen is picked by the package name extra. Devices with
        // no activity for that action throw ActivityNotFoundException.
        try {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        } catch (e: ActivityNotFoundException) {
            // The package: uri names this app's details screen.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            )
        }
    }
}
