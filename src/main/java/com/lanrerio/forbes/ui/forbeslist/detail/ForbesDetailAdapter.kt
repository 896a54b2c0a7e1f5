/*
 * Draws one table column as a vertical list of strings. The header row is bold, and text is
 * left-aligned only in the first column.
 */
package com.lanrerio.forbes.ui.forbeslist.detail

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.util.dpToPx

/**
 * One column of the table: item 0 is its header, the rest its cells (a tap on a cell is a child
 * click).
 */
class ForbesDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_forbes_detail) {
    /**
     * convert reads this for each row, so it must be set before items are bound; rows bound
     * earlier keep their old alignment.
     */
    var isFirstColumn = false

    init {
        // Registering content_tv sends taps on a cell to the child click listener along with its
        // position.
        addChildClickViewIds(R.id.content_tv)
    }

    /**
     * Copies the items into a new mutable list, so later changes to the caller's list do not reach
     * the adapter.
     */
    fun setItems(items: List<String>) = setNewInstance(items.toMutableList())

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(R.id.content_tv)
        textView.text = item
        textView.gravity = if (isFirstColumn) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        // Position 0 gets the bold face because the header is the first item.
        textView.typeface = if (holder.layoutPosition == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        // 列的最小宽度
        fun defaultWidth() = 90.dpToPx()
    }
}
