/*
 * A bottom-anchored dialog that shows a list of strings as a wheel picker: five rows are visible
 * and the middle one is the selection. init pads the list with blank rows at both ends. A scroll
 * listener highlights the centred row and snaps the list to whole rows, and a posted scroll moves
 * the list to initPosition. The confirm button passes the centred string and its index in data to
 * the callback stored by setConfirmSelectCallback.
 */
package com.lanrerio.forbes.ui.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import app.base.BaseViewBindingDialog
import com.lanrerio.forbes.databinding.DialogSelectBinding
import com.lanrerio.forbes.util.dpToPx

/**
 * 单选弹窗
 */
class SelectDialog constructor(
    val data: List<String>,
    private val initPosition: Int = 0
) : BaseViewBindingDialog<DialogSelectBinding>() {

    /**
     * 适配器
     */
    private lateinit var adapter: Adapter

    /**
     * 布局管理器
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * 确认选中回调
     */
    private var confirmCallback: ((String, Int) -> Unit)? = null

    /**
     * item的高度
     */
    private val itemHeight = 40.dpToPx

    /**
     * 可见的个数
     */
    private val showItem = 5

    /**
     * 头尾添加的个数
     */
    private var headSize = (showItem - 1) / 2

    /**
     * 选中的位置
     */
    private var selectPosition = -1

    /**
     * 上一个选中的位置
     */
    private var oldSelectPosition = -1

    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            cancelBtn.setOnClickListener {
                dismiss()
            }
            selectBtn.setOnClickListener {
                // selectPosition counts the blank head rows, so subtracting headSize gives the
                // index in data; with headSize 2, adapter row 4 reports index 2.
                confirmCallback?.invoke(adapter.getItem(selectPosition), selectPosition - headSize)
                dismiss()
            }
            contentRv.apply {
                // The list is exactly showItem rows tall (5 × 40dp), so the third visible row is
                // the selection slot.
                this.layoutParams.height = itemHeight * showItem
                // Assigning the params back makes the view apply the changed height.
                this.layoutParams = this.layoutParams
                this@SelectDialog.layoutManager = LinearLayoutManager(requireContext())
                this.layoutManager = this@SelectDialog.layoutManager
                this@SelectDialog.adapter = Adapter()
                this.adapter = this@SelectDialog.adapter
            }
            // A copy: any list works, and the caller's list gets no blank rows.
            adapter.setNewData(ArrayList(data))
            // 头尾补空项，使首尾数据也能滚动到中间选中位置
            for (i in 0 until headSize) {
                // Each pass adds one blank at the front and one at the end; with headSize 2,
                // ["a","b"] becomes ["","","a","b","",""].
                adapter.addData(0, "")
                adapter.addData("")
            }
            adapter.setOnItemClickListener { _, _, position ->
                if (adapter.getItem(position).isNotEmpty()) {
                    // Scrolls by the tapped row's distance from the centred row, e.g. centred 4
                    // and tapped 6 moves down two rows; blank padding rows ignore taps.
                    contentRv.smoothScrollBy(0, (position - selectPosition) * itemHeight)
                }
            }
            contentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The top of the first visible row is 0 or negative, telling how far that
                        // row has slid above the list's edge.
                        val distance =
                            recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition())?.itemView?.top
                                ?: 0
                        // If less than half the row is hidden, scrolling by the negative distance
                        // brings it fully back; otherwise scrolling by distance + itemHeight
                        // brings the next row to the top. With itemHeight 120px and top -70, -70
                        // is below -60, so the list moves forward 50px.
                        if (distance > -itemHeight / 2) {
                            contentRv.smoothScrollBy(0, distance)
                        } else {
                            contentRv.smoothScrollBy(0, distance + itemHeight)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val newSelectPosition: Int
                    // Uses the same half-row rule as the snap, so the highlighted row is the one
                    // that will end up in the middle slot, headSize rows below the top row.
                    newSelectPosition =
                        if ((recyclerView.findViewHolderForAdapterPosition(firstItemPosition)?.itemView?.top
                                ?: 0) > -itemHeight / 2
                        ) {
                            firstItemPosition + headSize
                        } else {
                            firstItemPosition + headSize + 1
                        }
                    // Skipping unchanged positions keeps the recolouring from running on every
                    // pixel of scroll.
                    if (newSelectPosition == selectPosition) {
                        return
                    }
                    selectPosition = newSelectPosition
                    // Only rows that currently have a bound view are recoloured; an off-screen row
                    // returns null and is skipped.
                    recyclerView.findViewHolderForAdapterPosition(selectPosition)?.itemView?.apply {
                        findViewById<TextView>(R.id.content_tv)?.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.select_dialog_select_text_color
                                )
                            )
                        }
                    }
                    // -1 means nothing was highlighted before, as on the first change.
                    if (oldSelectPosition != -1) {
                        recyclerView.findViewHolderForAdapterPosition(oldSelectPosition)?.itemView?.apply {
                            findViewById<TextView>(R.id.content_tv)?.apply {
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.select_dialog_text_color
                                    )
                                )
                            }
                        }
                    }
                    // Remembered so the next change can restore this row to the normal colour.
                    oldSelectPosition = selectPosition
                }
            })
            // Posting waits until the list has laid out its rows. The offset counts from the
            // centred row to adapter row initPosition + headSize, e.g. centred row 2, initPosition
            // 3 and headSize 2 scroll three rows.
            contentRv.post {
                contentRv.smoothScrollBy(0, (initPosition + headSize - selectPosition) * itemHeight)
            }
        }
    }

    /**
     * 确认选择回调
     */
    fun setConfirmSelectCallback(confirmCallback: (content: String, position: Int) -> Unit) {
        this.confirmCallback = confirmCallback
    }

    /**
     * Another name for setConfirmSelectCallback; the callback runs only on confirm, not while
     * scrolling.
     */
    fun setOnItemSelectedListener(callback: (content: String, position: Int) -> Unit) = setConfirmSelectCallback(callback)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setWindowAnimations(R.style.AnimationBottomEnterBottomExit)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each show, so full width and bottom gravity are applied every time the
        // dialog appears.
        setFullWidth()
        setGravity(Gravity.BOTTOM)
    }

    /**
     * 适配器
     */
    private class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_list_item_select) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // Every bind resets the text to the normal colour, so a recycled view does not keep a
            // highlight from another row.
            holder.setText(R.id.content_tv, item)
                .setTextColor(
                    R.id.content_tv,
                    ContextCompat.getColor(context, R.color.select_dialog_text_color)
                )
        }

    }

}
