/*
 * Lets the user drag the whole layer down by its translationY once the first child can no longer
 * scroll up, then reports on release whether the drag went far enough. onInterceptTouchEvent
 * records where the finger went down and takes over the gesture; onTouchEvent then moves the layer
 * and decides. The owner reacts only through the release callback.
 */
package com.lanrerio.forbes.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 下拉关闭: 内容已在顶部时下拉, 整层跟手下移; 松手时下移超过高度的 1/4 回调 true,
 * 否则弹回并回调 false
 */
class SlideCloseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var releaseCallback: ((Boolean) -> Unit)? = null

    fun setReleaseCallback(callback: (Boolean) -> Unit) {
        releaseCallback = callback
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.rawY
        // Taking the gesture needs a downward move beyond the touch slop while the first child is
        // at its top; with no child the comparison is null, not false, so nothing is intercepted.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && ev.rawY - downY > touchSlop
                && getChildAt(0)?.canScrollVertically(-1) == false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // rawY is in screen coordinates, so moving the layer doesn't shift the finger's
            // reference point; upward drags clamp to 0.
            MotionEvent.ACTION_MOVE -> translationY = (ev.rawY - downY).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // height / 4 is integer division: with height 1000 the threshold is 250, so a 300
                // px drag closes and a 200 px drag springs back.
                val close = translationY > height / 4
                // On close, translationY is left where the finger let go; only the spring-back
                // animates to 0.
                if (!close) animate().translationY(0f)
                releaseCallback?.invoke(close)
            }
        }
        // Returning true for every event keeps the rest of the gesture here once it has been
        // taken.
        return true
    }
}
