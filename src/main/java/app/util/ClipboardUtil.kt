/*
 * Delegates to ScreenUtils.copyToClipboard, which sets the text as the primary clip.
 */
package app.util

import android.content.Context

object ClipboardUtil {
    fun copy(context: Context, text: CharSequence?) = ScreenUtils.copyToClipboard(context, text)
}
