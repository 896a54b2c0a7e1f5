/*
 * Drives a 0-to-1 ValueAnimator and on each frame sets translation and scale, so the view's
 * top-left corner and size move linearly from one ViewAttr to the other.
 */
package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.lanrerio.forbes.data.entity.ViewAttr

/**
 * 把 view 从 from 的位置大小过渡到 to (平移 + 缩放, 以左上角为轴心)
 */
class ViewTransitionAnimator(
    private val view: View,
    private val from: ViewAttr,
    private val to: ViewAttr,
    private val duration: Long,
    private val listener: Animator.AnimatorListener?
) {
    fun start() {
        // Clamped to 1 so an unmeasured view does not divide by zero.
        val w = view.measuredWidth.coerceAtLeast(1).toFloat()
        val h = view.measuredHeight.coerceAtLeast(1).toFloat()
        view.pivotX = 0f
        view.pivotY = 0f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            view.translationX = from.x + (to.x - from.x) * f - view.left
            view.translationY = from.y + (to.y - from.y) * f - view.top
            // Scale is the target size over the measured size: from.width 200 on a 400px-wide view
            // gives 0.5 at the start.
            view.scaleX = (from.width + (to.width - from.width) * f) / w
            view.scaleY = (from.height + (to.height - from.height) * f) / h
        }
        listener?.let { animator.addListener(it) }
        animator.start()
    }
}
