/*
 * Shows short toasts from any thread: show either displays at once on the main thread or posts
 * itself back there.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 任意线程可调用, 非主线程时切到主线程显示
     */
    fun show(msg: CharSequence?) {
        // Null or empty text is dropped before any thread hop.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppUtil.app, msg, Toast.LENGTH_SHORT).show()
        } else {
            handler.post { show(msg) }
        }
    }

    fun showToast(msg: CharSequence?) = show(msg)

    fun showError(msg: String) = show(msg)
}
