/*
 * Shrinks each ViewPager2 page linearly with its distance from the centred page, down to minScale,
 * with the same factor on both axes.
 */
package com.lanrerio.forbes.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 偏离中间的页面按距离缩小, 最小到 minScale
 */
class ScaleInTransformer(private val minScale: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // With minScale 0.8, position 0.5 gives 1 - 0.5 * 0.2 = 0.9; position 2 gives 0.6, which
        // coerceAtLeast raises to 0.8.
        val scale = (1 - abs(position) * (1 - minScale)).coerceAtLeast(minScale)
        page.scaleX = scale
        page.scaleY = scale
    }
}
