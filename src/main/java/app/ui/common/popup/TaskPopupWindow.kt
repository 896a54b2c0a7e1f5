/*
 * Shows a short text popup near the bottom of the screen, and keeps at most one on display through
 * a static reference in the companion object. Showing a new popup first dismisses the current one.
 * Each popup then closes itself after three seconds, or when its host activity is destroyed if
 * that activity exposes a lifecycle. Every close path goes through dismissTaskPopupWindow, which
 * also clears the shared reference.
 */
package app.ui.common.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.ScreenUtils
import com.lanrerio.forbes.R
import com.lanrerio.forbes.util.dpToPx

@SuppressLint("ClickableViewAccessibility")
class TaskPopupWindow(private val activity: Activity, data: String) : PopupWindow() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var taskPopupWindow: TaskPopupWindow? = null

        /**
         * Dismissing first keeps the static slot to a single popup; the new one is placed 90 dp
         * above the bottom edge of the decor view.
         */
        fun showTaskPopupWindow(activity: Activity, data: String) {
            dismissTaskPopupWindow()

            taskPopupWindow = TaskPopupWindow(activity, data)
            taskPopupWindow?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, dpToPx(90))
        }

        fun dismissTaskPopupWindow() {
            taskPopupWindow?.dismiss()
            taskPopupWindow = null
        }
    }

    init {
        //设置popup window动画
        animationStyle = R.style.AnimationBottomEnterAlphaOut
        //设置popup window布局
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_task, null)
        //设置popup window宽和高
        width = ScreenUtils.getScreenWidth(activity) - dpToPx(140)
        height = dpToPx(42)
        //设置内容
        contentView.findViewById<TextView>(R.id.content_tv).text = data

        if (activity is ComponentActivity) {
            val observer = LifecycleEventObserver { source, event ->  dismissOnDestroy(source, event)}
            activity.lifecycle.addObserver(observer)
            // Any dismissal, the timed one included, detaches the observer, so it does not outlive
            // the popup on a long-lived activity.
            setOnDismissListener { removeLifecycleObserver(observer) }
        }

        contentView.postDelayed({ dismissIfShowing()}, 3000)
    }

    private fun dismissOnDestroy(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) {
            dismissTaskPopupWindow()
        }
    }

    private fun removeLifecycleObserver(observer: LifecycleEventObserver) {
        (activity as ComponentActivity).lifecycle.removeObserver(observer)
    }

    /**
     * The isShowing check matters: once a newer popup has replaced this one, this one is no longer
     * showing, so its leftover timer leaves the newer popup open.
     */
    private fun dismissIfShowing() {
        if (isShowing) {
            dismissTaskPopupWindow()
        }
    }

}
