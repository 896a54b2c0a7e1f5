/*
 * Shows a popup as wide as the screen, listing (label, value) pairs and marking the row at index
 * selection with a check image. A row click stores the new index in selection, reports it to the
 * callback, then dismisses. Clicking the already selected row reports -1 instead.
 * setSelectCallback and setOnSelectListener set the same callback, which must be set before the
 * user clicks because an unset callback is skipped. A click on the root content view also
 * dismisses.
 */
package app.ui.resource

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import app.util.ScreenUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R

class SelectPopupWindow(val context: Context,
                        windowHeight: Int,
                        val list: List<Pair<String, Int>>,
                        var selection: Int) : PopupWindow() {
    private var callback: ((Int) -> Unit)? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null)
        width = ScreenUtils.getScreenWidth(context)
        height = windowHeight
        val selectRv = contentView.findViewById<RecyclerView>(R.id.select_rv)
        val adapter = object : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.list_item_select) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
                // The check image shows where the row's adapter position equals selection, so -1
                // marks no row.
                holder.setText(R.id.content_tv, item.first)
                    .setVisible(R.id.select_iv, holder.absoluteAdapterPosition == selection)
            }
        }
        // Clicking the current selection again reports -1 (deselect)
        adapter.setOnItemClickListener { _, _, position ->
            if (position == selection) {
                selection = -1
                callback?.invoke(-1)
            } else {
                selection = position
                callback?.invoke(position)
            }
            dismiss()
        }
        adapter.setNewInstance(list as MutableList<Pair<String, Int>>)
        selectRv.adapter = adapter
        // Scrolls the selected row into view when the popup opens; -1 means nothing is selected,
        // so no scroll.
        if (selection != -1) {
            selectRv.scrollToPosition(selection)
        }
        contentView.setOnClickListener {
            dismiss()
        }
    }

    fun setSelectCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    fun setOnSelectListener(callback: (Int) -> Unit) = setSelectCallback(callback)
}
