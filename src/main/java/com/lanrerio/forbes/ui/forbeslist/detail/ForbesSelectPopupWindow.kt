/*
 * Shows a full-width popup of the given height that lists every column with a mark on the visible
 * ones. Tapping a row flips that column's isVisible on the shared entity objects, redraws the row
 * and reports the index. The caller therefore reads the new visibility from the same objects it
 * passed in.
 */
package com.lanrerio.forbes.ui.forbeslist.detail

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.ForbesDetailTitleEntity
import com.lanrerio.forbes.databinding.PopupWindowForbesSelectBinding

/**
 * 列筛选: one row per column; a tap shows or hides that column.
 */
class ForbesSelectPopupWindow(activity: Activity, height: Int, private val cols: List<ForbesDetailTitleEntity>) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height) {
    private var callback: ((Int) -> Unit)? = null

    init {
        val binding = PopupWindowForbesSelectBinding.inflate(activity.layoutInflater)
        contentView = binding.root
        // The adapter gets a copy of the list, but the copy holds the same entity objects, so
        // flips made through cols show up in the rows.
        val adapter = object : BaseQuickAdapter<ForbesDetailTitleEntity, BaseViewHolder>(R.layout.list_item_forbes_select, cols.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ForbesDetailTitleEntity) {
                holder.setText(R.id.content_tv, item.content).setVisible(R.id.select_iv, item.isVisible)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            cols[position].isVisible = !cols[position].isVisible
            adapter.notifyItemChanged(position)
            // The callback gets the index and not the new state, and it runs after the row is
            // redrawn. It stays null until setOnColumnVisibilityChanged is called, and taps before
            // that still flip the column.
            callback?.invoke(position)
        }
        binding.selectRv.adapter = adapter
        // A tap below the list closes it.
        binding.root.setOnClickListener { dismiss() }
    }

    fun setOnColumnVisibilityChanged(callback: (index: Int) -> Unit) {
        this.callback = callback
    }
}
