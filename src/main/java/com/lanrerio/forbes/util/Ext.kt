/*
 * Extension helpers. Two convert dp values to px through SizeUtils. One ties a coroutine Job to a
 * Lifecycle so that the job ends on ON_DESTROY. One sets a View's visibility and returns the view
 * so calls can be chained.
 */
package com.lanrerio.forbes.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.SizeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * dp单位转为px单位
 */
fun Float.dpToPx(): Float = SizeUtils.dpToPx(this)

fun Int.dpToPx(): Int = SizeUtils.dpToPx(this)

/**
 * 生命周期感知
 * @param lifecycle Lifecycle
 */
fun Job.lifeRecycle(lifecycle: Lifecycle): Job {
    // The observer is never removed from the lifecycle, and the same Job is returned so the call
    // can follow a launch.
    lifecycle.addObserver(LifecycleEventObserver { _: LifecycleOwner, event ->
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Children are cancelled before the job itself, and all other lifecycle events are
                // ignored.
                cancelChildren()
                cancel()
            }
            else -> {
            }
        }
    })
    return this
}

/**
 * 设置View的可见性
 * @receiver View
 * @param isVisible true是Visible(VISIBLE)
 */
fun View.visible(isVisible: Boolean): View {
    // A false value maps to GONE rather than INVISIBLE, so the view also gives up its layout
    // space.
    setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    return this
}
