/*
 * Builds a centered 16sp TextView to serve as a custom tab whose text color follows its selected
 * state.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

object TabViewFactory {
    /**
     * TabLayout 的自定义 Tab: 选中为黑色, 否则灰色
     */
    fun createTabView(context: Context, title: CharSequence?): View = TextView(context).apply {
        text = title
        gravity = Gravity.CENTER
        textSize = 16f
        // The selected state is listed first because ColorStateList takes the first matching set,
        // and the empty set matches every state.
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(Color.BLACK, Color.GRAY)
            )
        )
    }
}
