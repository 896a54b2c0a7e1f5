package com.lanrerio.forbes.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts screens and closes them after the test, so that no image still on its way lays out a
 * screen of this test in the next one's set-up.
 */
class ScreenRule : ExternalResource() {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    override fun after() = opened.forEach { it.pause().stop().destroy() }
}

/** The Intent that [start] sends from an activity. */
fun startedBy(start: (Activity) -> Unit): Intent {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host)
    return shadowOf(host).nextStartedActivity
}

/** Like waitUntil, but lets frames pass too: lists and pagers lay out on a frame. */
fun framesUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** The view [id] of the row at adapter [position], once laid out. */
fun row(rv: RecyclerView, position: Int, id: Int = View.NO_ID): View {
    framesUntil { rv.findViewHolderForAdapterPosition(position) != null }
    val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
    return if (id == View.NO_ID) item else item.findViewById(id)
}
