/*
 * Reserves a strip of height pixels under every item of a RecyclerView and paints it light grey.
 * getItemOffsets and onDraw must use the same height so the fill covers exactly the gap below each
 * visible child.
 */
package com.lanrerio.forbes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每行下方一条分隔线
 */
class SectionDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The density is truncated, then clamped: 2.75 gives 2 px, while 0.75 gives 0 and becomes 1,
     * so the line never vanishes.
     */
    private val height = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The rectangle starts at the child's bottom and spans its width, filling the offset
            // set in getItemOffsets; onDraw paints beneath the items.
            c.drawRect(
                child.left.toFloat(), child.bottom.toFloat(),
                child.right.toFloat(), (child.bottom + height).toFloat(), paint
            )
        }
    }
}
