/*
 * A JUnit rule that starts activities and destroys each one after its test. startedBy captures the
 * Intent a start helper sends from a throwaway host activity.
 */
package com.lanrerio.forbes.ui.me

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts screens and closes them after the test, so that no image still on its way lays out a
 * screen of this test in the next one's set-up.
 */
class ScreenRule : ExternalResource() {
    /**
     * Every controller started through start(), in order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Each screen is paused, stopped and destroyed, in lifecycle order.
     */
    override fun after() = opened.forEach { it.pause().stop().destroy() }
}

/** The Intent that [start] sends from an activity. */
fun startedBy(start: (Activity) -> Unit): Intent {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The helper starts its screen from the host, and the shadow records the Intent.
    start(host)
    return shadowOf(host).nextStartedActivity
}
