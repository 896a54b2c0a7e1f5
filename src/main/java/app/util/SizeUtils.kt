/*
 * Converts dp to px by the system display density, which is read on every call.
 */
package app.util

import android.content.res.Resources

/**
 * 尺寸转换, 入参都是 dp, 结果是 px
 */
object SizeUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Float): Float = dp * density

    /**
     * Rounds half up: 10dp at density 2.75 is 27.5, and adding 0.5 then truncating gives 28.
     */
    fun dpToPx(dp: Int): Int = (dp * density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun isInvalid(width: Int, height: Int): Boolean = width <= 0 || height <= 0
}
