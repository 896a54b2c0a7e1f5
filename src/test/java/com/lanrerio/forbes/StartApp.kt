/*
 * Each pass builds the screen the current intent resolves to, confirms a showing alert dialog,
 * presses skip_btn when the screen has one, lets the looper run, and takes the next started
 * intent. The loop stops on the first screen that starts nothing; that screen is then printed and
 * drawn.
 */
package com.lanrerio.forbes

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): starts the stand-in server, points the app at it, launches the
 * manifest's launcher and follows the screens it opens (agreeing to the privacy terms, skipping the
 * first-launch pick), then prints what the last screen shows and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val server = ServerRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The package restriction leaves only this app's launcher activity to resolve.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // Later intents name a component, so they resolve to that class; first() throws when
            // nothing matches.
            val name = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
            // setup runs the steps from create to resume; only a showing AlertDialog gets its
            // positive button clicked.
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            idle()
            // On a screen without skip_btn the lookup gives null and no click happens.
            activity.findViewById<View>(R.id.skip_btn)?.performClick()
            // nextStartedActivity hands over the recorded intent and consumes it, so null here
            // ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        idle()
        val root = activity!!.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/start.png")
    }

    /**
     * 100 rounds of a 20 ms sleep and a looper drain, about 2 s in all, give the server's threads
     * time to answer.
     */
    private fun idle() = repeat(100) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks depth-first in child order; a hidden view hides its whole subtree, and buttons count
     * because they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
