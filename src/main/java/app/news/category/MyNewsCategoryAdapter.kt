/*
 * Backs a draggable list of the user's news categories, with an edit-mode flag that decides
 * whether delete icons show. onItemMove reorders the backing data and forwards the move to the
 * listener given to setOnItemMoveListener. Entries with id -1 are drawn bold, never show a delete
 * icon and never move. The ViewHolder enlarges a row while it is dragged and restores its size
 * afterwards.
 */
package app.news.category

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import com.lanrerio.forbes.util.OnDragVHListener
import com.lanrerio.forbes.util.OnItemMoveListener
import javax.inject.Inject

class MyNewsCategoryAdapter @Inject constructor() :
    BaseQuickAdapter<CategoriesItemEntity, MyNewsCategoryAdapter.ViewHolder>(R.layout.list_item_news_my_category, null),
    OnItemMoveListener {

    private var onItemMoveListener: OnItemMoveListener? = null

    private var editMode: Boolean = false

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val fromItem = getItem(fromPosition)
        val toItem = getItem(toPosition)
        // Items with id -1 are fixed and take part in no move
        if (fromItem.id == -1 || toItem.id == -1) return

        // Removing and reinserting at toPosition shifts the items in between, e.g. moving 1 to 3
        // turns [a,b,c,d] into [a,c,d,b].
        data.remove(fromItem)
        data.add(toPosition, fromItem)
        notifyItemMoved(fromPosition, toPosition)
        // The outer listener is told only after the local list and the view already reflect the
        // move.
        onItemMoveListener?.onItemMove(fromPosition, toPosition)
    }

    override fun convert(holder: ViewHolder, item: CategoriesItemEntity) {
        holder.setText(R.id.content_tv, item.name)
        if (item.id == -1) {
            holder.setVisible(R.id.delete_iv, false)
            holder.getView<TextView>(R.id.content_tv).typeface = Typeface.DEFAULT_BOLD
        } else {
            // Both edit-mode setters call notifyDataSetChanged, so every visible row is rebound
            // here with the new flag.
            holder.setVisible(R.id.delete_iv, editMode)
            holder.getView<TextView>(R.id.content_tv).typeface = Typeface.DEFAULT
        }
    }

    fun isEditMode() = editMode

    fun reverseEditMode() {
        editMode = !editMode
        notifyDataSetChanged()
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setOnItemMoveListener(onItemMoveListener: OnItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener
    }

    class ViewHolder(view: View)
        : BaseViewHolder(view), OnDragVHListener {

        override fun onItemFinish() {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
        }

        override fun onItemSelected() {
            itemView.scaleX = 1.1f
            itemView.scaleY = 1.1f
        }
    }
}
