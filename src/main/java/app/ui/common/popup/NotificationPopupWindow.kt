/*
 * Shows a notification banner at the top of the screen, built from a URL-encoded JSON string. The
 * companion keeps at most one instance in a static slot, and showing a new one dismisses the old
 * one first. The constructor parses the payload, runs a side effect for some types, fills the
 * title and content, and sets up its exits: tap to navigate, swipe up, a 5-second timer, and
 * destruction of the host activity. Every exit goes through dismissNotificationPopupWindow, which
 * also clears the static slot.
 */
package app.ui.common.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.login.LoginUtil
import app.util.NavigatorHelper
import app.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.util.dpToPx
import org.json.JSONObject
import java.net.URLDecoder

@SuppressLint("ClickableViewAccessibility", "InflateParams")
class NotificationPopupWindow(
    private val activity: Activity,
    private val data: String
) : PopupWindow() {
    /**
     * The slot holds an Activity reference through the popup, so every dismiss path below resets
     * it to null.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var notificationPopupWindow: NotificationPopupWindow? = null

        fun dismissNotificationPopupWindow() {
            notificationPopupWindow?.dismiss()
            notificationPopupWindow = null
        }

        fun showNotificationPopupWindow(activity: Activity, data: String) {
            // Clearing the slot first keeps only one popup on screen. If the constructor then
            // throws, the slot stays null.
            dismissNotificationPopupWindow()
            notificationPopupWindow = NotificationPopupWindow(activity, data)
            // Width is screen width minus dpToPx(30), so an x offset of dpToPx(15) leaves equal
            // margins on both sides.
            notificationPopupWindow!!.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, dpToPx(15), dpToPx(40))
        }
    }

    /**
     * This is the device's touch slop in pixels. It serves as the minimum upward distance of a
     * single scroll step.
     */
    private val scaledTouchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    /**
     * The flag marks a gesture that already dismissed the popup by swiping, so the click listener
     * ignores that touch.
     */
    private var isUpScroll = false

    init {
        animationStyle = R.style.AnimationTopEnterTopExit
        contentView = activity.layoutInflater.inflate(R.layout.popup_window_notification, null)
        setWidth(ScreenUtils.getScreenWidth(activity) - dpToPx(30))
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val titleTv: TextView = contentView.findViewById(R.id.title_tv)
        val contentTv: TextView = contentView.findViewById(R.id.content_tv)
        // A malformed payload throws JSONException here, and the popup is never shown.
        val jsonObject  = JSONObject(URLDecoder.decode(data, "utf-8"))
        val title = jsonObject.optString("title")
        val content = jsonObject.optString("content")
        // optString and optInt return empty strings and 0 for missing keys, so a payload without
        // "type" triggers neither branch below.
        val code = jsonObject.optInt("type")
        // These side effects run on construction, whether or not the user taps.
        when(code) {
            1 ->{
                LoginUtil.refreshUserInfo()
            }
            3 ->{
                LiveEventBus.get<Boolean>("message_badge_refresh").post(true)
            }
        }
        titleTv.text = title
        contentTv.text = content
        contentView.setOnClickListener {
            if(isUpScroll)return@setOnClickListener
            // Navigation receives the original still-encoded string, not the parsed object.
            NavigatorHelper.navigate(data, activity)
            dismissNotificationPopupWindow()
        }
        if(activity is ComponentActivity) {
            // The isShowing check matters because dismissing acts on the static slot. Without it,
            // an old popup's observer or timer could dismiss a newer one.
            val observer = LifecycleEventObserver { _, event -> if(event == Lifecycle.Event.ON_DESTROY) {if(isShowing) dismissNotificationPopupWindow()} }
            activity.lifecycle.addObserver(observer)
            // Removing the observer on dismiss keeps the activity's lifecycle from holding this
            // popup.
            setOnDismissListener {
                activity.lifecycle.removeObserver(observer)
            }
        }
        val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener(){
            // Returning false lets the view's own touch handling see the down event, so a plain
            // tap still reaches the click listener. The flag resets for each new gesture.
            override fun onDown(e: MotionEvent?): Boolean {
                isUpScroll = false
                return false
            }
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // distanceY is the previous Y minus the current Y, so positive means the
                    // finger moved up. It is checked per step and not summed. For example, with a
                    // slop of 24, a 30-pixel step dismisses the popup, but two 20-pixel steps do
                    // not.
                    if(!isUpScroll && distanceY > scaledTouchSlop){
                        isUpScroll = true
                        dismissNotificationPopupWindow()
                    }
                    return true
                }
            })
        contentView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        // Auto-dismisses after 5000 ms. As with the lifecycle observer, isShowing stops this timer
        // from dismissing a newer popup.
        contentView.postDelayed({
            if(isShowing)dismissNotificationPopupWindow()
        }, 5000)


    }
}
