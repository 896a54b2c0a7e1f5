/*
 * Shows a pop-up list of labelled options with a check mark on the selected one. Tapping a row
 * stores it as the selection, passes its position to the callback and closes the pop-up. The
 * constructor hides the soft keyboard, builds the list, scrolls to the current selection and sizes
 * the window. setSelectCallback must be called before a tap for the choice to be reported.
 */
package app.ui.publish

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.util.SoftInputUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class PublishSelectPopup(
    val context: Activity,
    windowWidth: Int,
    windowHeight: Int,
    val list: List<Pair<String, Int>>,
    var selection: Int
) : PopupWindow() {

    private var selectCallback: ((position: Int) -> Unit)? = null

    init {
        SoftInputUtils.hideSoftInput(context)
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_publish_select, null)
        val selectRv: RecyclerView = contentView.findViewById(R.id.select_rv)
        val adapter = object : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.list_item_publish_select) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
                // The check icon shows only on the row whose position equals selection, so a
                // selection of -1 marks no row.
                holder.setText(R.id.content_tv, item.first)
                    .setVisible(R.id.select_iv, holder.absoluteAdapterPosition == selection)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            onItemSelected(position)
        }
        adapter.setNewInstance(list as MutableList<Pair<String, Int>>)
        selectRv.adapter = adapter
        // A selection of -1 means nothing is selected, so there is no row to scroll to.
        if (selection != -1) {
            selectRv.scrollToPosition(selection)
        }
        width = windowWidth
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Size the window to the list once it has been measured
            selectRv.post {
                adjustHeight(selectRv)
            }
        } else {
            height = windowHeight
        }
    }

    private fun adjustHeight(selectRv: RecyclerView) {
        // measuredHeight is only set after layout, which is why init posts this call to the list.
        height = selectRv.measuredHeight
    }

    private fun onItemSelected(position: Int) {
        selection = position
        selectCallback?.invoke(position)
        dismiss()
    }

    fun setSelectCallback(callback: (position: Int) -> Unit) {
        this.selectCallback = callback
    }

}
