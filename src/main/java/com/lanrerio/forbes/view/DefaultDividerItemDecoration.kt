/*
 * Paints a divider drawable between the items of a RecyclerView laid out by a LinearLayoutManager,
 * either vertically or horizontally. The drawable comes from the theme's listDivider attribute
 * unless setDrawable replaces it. getItemOffsets reserves the drawable's intrinsic height or width
 * after every item, and onDraw paints into that space. Items whose adapter position is among the
 * first startCount or the last endCount are not painted, though space is still reserved for them.
 * The padding values inset the divider across its long axis.
 */
package com.lanrerio.forbes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 列表分割线
 */
class DefaultDividerItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {
    /** 开始几个不绘制分割线，例如顶部的头部分 */
    private var startCount: Int = 0

    /** 结尾几个不绘制分割线，例如尾部分 */
    private var endCount: Int = 0

    /** 分割线 */
    var drawable: Drawable? = null
        private set

    /** 方向 */
    private var mOrientation: Int = 0

    private val mBounds = Rect()
    private var paddingStart: Int = 0
    private var paddingEnd: Int = 0

    /**
     * If the theme has no listDivider, drawable stays null, which turns off both offsets and
     * drawing until setDrawable is called.
     */
    init {
        val array = context.obtainStyledAttributes(ATTRS)
        drawable = array.getDrawable(0)
        if (drawable == null) {
            Log.w(TAG, "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        array.recycle()
        // An orientation other than HORIZONTAL or VERTICAL makes the constructor throw.
        setOrientation(orientation)
    }

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    fun setNoDrawableEnd(count: Int) {
        this.endCount = count
    }

    fun setNoDrawableStart(count: Int) {
        this.startCount = count
    }

    fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        mOrientation = orientation
    }

    fun setPaddingEnd(paddingEnd: Int) {
        this.paddingEnd = paddingEnd
    }

    fun setPaddingStart(paddingStart: Int) {
        this.paddingStart = paddingStart
    }

    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable no space is reserved, which matches onDraw drawing nothing in that
        // case.
        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The space goes below each item when vertical and to its right when horizontal, and this
        // includes items excluded by startCount or endCount.
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, drawable!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable!!.intrinsicWidth, 0)
        }
    }

    public override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Both draw paths cast the layout manager to LinearLayoutManager, so any other manager
        // type throws ClassCastException.
        if (parent.layoutManager == null || drawable == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var bottom: Int
        var top: Int

        val left = paddingStart
        val right = parent.width - paddingEnd
        // Vertically, the clip stays inside the parent's top and bottom padding. Horizontally, the
        // divider runs from paddingStart to the width minus paddingEnd and ignores the parent's
        // own left and right padding.
        canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)

        val childCount = parent.childCount
        val manager = parent.layoutManager as LinearLayoutManager
        val firstVisibleIndex = manager.findFirstVisibleItemPosition()
        val maxCount = (parent.adapter?.itemCount ?: 0)
        for (i in 0 until childCount) {
            // Child i is treated as adapter position firstVisibleIndex + i. For example, with 10
            // items, startCount 1 and endCount 1, the drawn positions are 1 to 8.
            val index = firstVisibleIndex + i
            // The until range excludes its end, so position maxCount - endCount and every position
            // after it is skipped.
            if (index !in startCount until (maxCount - endCount)) {
                continue
            }
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // The divider's bottom sits on the decorated bottom edge, which includes the reserved
            // offset, and is shifted by translationY so it moves with an animating item.
            bottom = mBounds.bottom + child.translationY.roundToInt()
            top = bottom - drawable!!.intrinsicHeight
            drawable!!.setBounds(left, top, right, bottom)
            drawable!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var left: Int
        var right: Int

        // In this orientation, paddingStart and paddingEnd inset the divider's top and bottom
        // edges.
        val top = paddingStart
        val bottom = parent.height - paddingEnd
        canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)

        val childCount = parent.childCount
        val manager = parent.layoutManager as LinearLayoutManager
        val firstVisibleIndex = manager.findFirstVisibleItemPosition()
        val maxCount = (parent.adapter?.itemCount ?: 0)
        for (i in 0 until childCount) {
            val index = firstVisibleIndex + i
            if (index !in startCount until (maxCount - endCount)) {
                continue
            }
            val child = parent.getChildAt(i)
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
            // This mirrors drawVertical: the divider ends at the decorated right edge plus the
            // rounded translationX.
            right = mBounds.right + Math.round(child.translationX)
            left = right - drawable!!.intrinsicWidth
            drawable!!.setBounds(left, top, right, bottom)
            drawable!!.draw(canvas)
        }
        canvas.restore()
    }

    companion object {

        const val HORIZONTAL = LinearLayout.HORIZONTAL

        const val VERTICAL = LinearLayout.VERTICAL

        private const val TAG = "DividerItem"
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
