/*
 * Shows a bottom sheet of strings, reports the tapped item to a listener and then closes. The
 * builder collects the items and listener and copies them into a new dialog on show. init builds
 * the list adapter from those fields. onCreateView sets the enter and exit animation, and onStart
 * stretches the window to full width at the bottom.
 */
package app.ui.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseViewBindingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.DialogOperateListBinding

/**
 * 底部列表弹窗, 点选一项即回调并关闭
 */
class OperateListDialog : BaseViewBindingDialog<DialogOperateListBinding>() {
    /**
     * Set by the builder before show, so init reads them when it builds the list.
     */
    private var items: List<String> = emptyList()
    private var listener: ((item: String, position: Int) -> Unit)? = null

    override fun init(savedInstanceState: Bundle?) {
        // toMutableList gives the adapter its own copy, so later changes to the builder's list do
        // not reach the rows.
        binding.contentRv.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_list_item_select, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.content_tv, item)
            }
        }.apply {
            // The listener gets the tapped string and its position, then the dialog closes; with
            // no listener set a tap only closes it.
            setOnItemClickListener { _, _, position ->
                listener?.invoke(items[position], position)
                dismiss()
            }
        }
        // Cancel closes the dialog without calling the listener.
        binding.cancelBtn.setOnClickListener { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set here, before onStart shows the window, so the bottom enter animation applies on the
        // first appearance.
        setWindowAnimations(R.style.AnimationBottomEnterBottomExit)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Width and gravity are applied in onStart, once the dialog's window exists.
        setFullWidth()
        setGravity(Gravity.BOTTOM)
    }

    class OperateListDialogBuilder {
        private var items: List<String> = emptyList()
        private var listener: ((item: String, position: Int) -> Unit)? = null

        fun setItems(items: List<String>): OperateListDialogBuilder {
            this.items = items
            return this
        }

        fun setOnItemSelectedListener(listener: (item: String, position: Int) -> Unit): OperateListDialogBuilder {
            this.listener = listener
            return this
        }

        /**
         * Each call creates and shows a new dialog under the tag "OperateListDialog".
         */
        fun show(fragmentManager: FragmentManager) {
            OperateListDialog().also {
                it.items = items
                it.listener = listener
            }.show(fragmentManager, "OperateListDialog")
        }
    }
}
