/*
 * Keeps at most one loading dialog and the activity it belongs to. All the alias methods lead to
 * showLoading or dismiss.
 */
@file:Suppress("DEPRECATION")

package app.util

import android.app.Activity
import android.app.ProgressDialog

/**
 * 全局唯一的加载框 (不可取消), 只在主线程调用
 */
object AuthPageHelper {
    private var dialog: ProgressDialog? = null
    private var owner: Activity? = null

    fun showLoading(activity: Activity, msg: String = "加载中...") {
        // Closing any earlier dialog first keeps at most one on screen.
        dismiss()
        // A finishing or destroyed activity gets no new dialog, and the state is already cleared.
        if (activity.isFinishing || activity.isDestroyed) return
        owner = activity
        dialog = ProgressDialog(activity).apply {
            setMessage(msg)
            setCancelable(false)
            show()
        }
    }

    fun show(activity: Activity) = showLoading(activity)

    fun dismiss() {
        val d = dialog
        // The dialog is closed only while it shows and its owner is still alive. The references
        // are always cleared afterwards.
        if (d != null && d.isShowing && owner?.isDestroyed == false) d.dismiss()
        clear()
    }

    fun hideLoading() = dismiss()

    fun dismissLoading() = dismiss()

    fun finishPage() = dismiss()

    /**
     * 只关闭属于 activity 的加载框
     */
    fun exit(activity: Activity) {
        // The identity check leaves another activity's dialog open.
        if (owner === activity) dismiss()
    }

    fun clear() {
        dialog = null
        owner = null
    }
}
