/*
 * Shows comments as one flat list of three row kinds: parent comments, child replies, and a footer
 * that offers to expand replies. Each child finds its top-level comment by ancestry_id among the
 * loaded items. A like toggle adjusts the item's count locally and reports the comment id to the
 * callback set through zanCallback. A user who is not logged in is sent to the login screen
 * instead. Click and long-click view ids are registered by row kind whenever a view holder is
 * created.
 */
package app.news.detail

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.CommentItemEntity
import app.base.ActivityStack
import app.login.LoginUtil
import app.ui.me.UserInfoUtil
import app.util.DateUtil
import javax.inject.Inject

class NewCommentListAdapter @Inject constructor()
    : BaseMultiItemQuickAdapter<CommentItemEntity, BaseViewHolder>(null) {

    private var zanCallback: ((Boolean, String) -> Unit)? = null

    init {
        addItemType(TYPE_PARENT, R.layout.list_item_comment_parent)
        addItemType(TYPE_CHILD, R.layout.list_item_comment_child)
        addItemType(TYPE_FOOTER, R.layout.comment_footer_layout)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == TYPE_PARENT || viewType == TYPE_CHILD) {
            addChildLongClickViewIds(R.id.head_portrait_iv, R.id.name_tv)
            addChildClickViewIds(R.id.head_portrait_iv, R.id.name_tv)
        } else {
            addChildClickViewIds(R.id.expand_reply_tv)
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: CommentItemEntity) {
        // Top-level items have ancestry_id 0; for any other item, the ancestor with that id must
        // be present in data, or the !! throws.
        val parentItem = if(item.ancestry_id == 0) {
            item
        } else {
            item.ancestry_id.run {
                getParentItem(this)
            }!!
        }
        when (item.itemType) {
            TYPE_CHILD, TYPE_PARENT -> {
                Glide.with(context)
                        .load(item.user_avatar_url)
                        .placeholder(R.drawable.default_head_portrait)
                        .into(holder.getView<ImageView>(R.id.head_portrait_iv))
                val cb = holder.getView<CheckBox>(R.id.zan_cb)
                // The listener is cleared before isChecked is set, so restoring a recycled row's
                // state does not fire a like or unlike.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = item.is_approve == 1
                cb.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!UserInfoUtil.hasLogin()) {
                        ActivityStack.instance.topActivity()?.let {
                            LoginUtil.toLogin(it)
                        }
                        cb.isChecked = !isChecked
                        return@setOnCheckedChangeListener
                    }

                    // Reports the new state and the comment id as a string. The count is then
                    // changed here without waiting on the callback, e.g. 4 becomes 5 on check.
                    zanCallback?.invoke(isChecked, item.id.toString())
                    if (isChecked) {
                        item.approve_count += 1
                    } else {
                        item.approve_count -= 1
                    }
                    holder.setText(R.id.zan_cb, item.approve_count.toString())
                }
                // Deleted comments keep their row but show a fixed text, and both the like box and
                // the row are disabled.
                if (item.is_delete == 1) {
                    holder.setText(R.id.content_tv, "该评论已删除")
                    holder.setEnabled(R.id.zan_cb, false)
                    holder.itemView.isEnabled = false
                } else {
                    holder.setText(R.id.content_tv, item.content)
                    holder.setEnabled(R.id.zan_cb, true)
                    holder.itemView.isEnabled = true
                }
                holder.setText(R.id.name_tv, item.user_name)
                        .setText(R.id.zan_cb, item.approve_count.toString())
                        .setText(R.id.location_time_tv, "${item.location} · ${DateUtil.convertDate(item.created_at * 1000)}")
                if (item.itemType == TYPE_CHILD) {
                    // A reply to the top-level comment itself (parent_id 0 or equal to
                    // ancestry_id) hides the reply marker. A reply to another reply shows the name
                    // of the user it answers.
                    if (item.parent_id == 0 || item.parent_id == item.ancestry_id) {
                        holder.setVisible(R.id.reply_icon_iv, false)
                                .setText(R.id.reply_name_tv, "")
                    } else {
                        holder.setVisible(R.id.reply_icon_iv, true)
                                .setText(R.id.reply_name_tv, item.parent_user_name)
                    }
                }
            }
            else -> {
                holder.getView<TextView>(R.id.expand_reply_tv).visibility = View.VISIBLE
                holder.getView<ContentLoadingProgressBar>(R.id.loading_pb).visibility = View.GONE
                // When the footer item's own reply_count is 0, the text carries the parent
                // comment's reply count; otherwise a generic more-replies text is shown.
                if (item.reply_count == 0) {
                    holder.setText(R.id.expand_reply_tv, "展开${parentItem.reply_count}条回复")
                } else {
                    holder.setText(R.id.expand_reply_tv, "展开更多回复")
                }
            }
        }
        // measuredHeight is read in a posted block, after layout has run, and stored on the item.
        holder.itemView.post {
            item.itemHeight = holder.itemView.measuredHeight
        }
    }

    /**
     * Callers pass a position within data, and header rows are added to get the adapter position,
     * e.g. data position 2 with one header notifies row 3.
     */
    fun notifyContentItemChanged(position: Int) {
        notifyItemChanged(position + headerLayoutCount)
    }

    private fun getParentItem(id: Int): CommentItemEntity? {
        return data.find { it.id == id }
    }

    fun zanCallback(callback: (Boolean, String) -> Unit) {
        zanCallback = callback
    }

    companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
        const val TYPE_FOOTER = 2
    }
}
