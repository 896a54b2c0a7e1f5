/*
 * Tracks created activities through weak references, so a destroyed one that was never removed can
 * still be collected, and answers which activity is the newest live one.
 */
package app.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The live activities, newest last, kept by ActivityCallbacks.
 */
class ActivityStack private constructor() {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun add(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    fun remove(activity: Activity) {
        // Also prunes references that are already cleared.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /**
     * The order follows creation, not resumption: after A and then B are created and B is
     * destroyed, A is the top.
     */
    fun topActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    companion object {
        val instance = ActivityStack()
    }
}
