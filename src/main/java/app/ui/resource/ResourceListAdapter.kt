/*
 * Binds each resource entity to one list_item_resource row. It shows or hides a badge, sets a type
 * label and its enabled state, loads the avatar with Glide and falls back to a default drawable,
 * fills the text fields, builds one tag view per label and shows an optional status text. Rows are
 * recycled, so every branch sets both the shown and the hidden state. The tag container is also
 * cleared before it is refilled.
 */
package app.ui.resource

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import app.util.DateUtil

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import com.lanrerio.forbes.util.dpToPx

import javax.inject.Inject

class ResourceListAdapter @Inject constructor() : BaseQuickAdapter<ResourceItemEntity, BaseViewHolder>(R.layout.list_item_resource) {

    @SuppressLint("WrongConstant")
    private fun createLabels(label: String): TextView {
        // Builds a tag view in code instead of inflating one, with 11sp text, tag colours and
        // background, and 5dp horizontal by 2dp vertical padding converted through dpToPx.
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.textSize = 11f
        textView.setTextColor(ContextCompat.getColor(textView.context,R.color.resource_tag_color))
        textView.background = ContextCompat.getDrawable(textView.context,R.drawable.resource_tag_bg)
        textView.setPadding(dpToPx(5), dpToPx(2), dpToPx(5), dpToPx(2))
        textView.text = label
        return textView
    }

    override fun convert(holder: BaseViewHolder, item: ResourceItemEntity) {
        if (item.is_identity) {
            holder.getView<ImageView>(R.id.auth_status_iv).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.auth_status_iv).visibility = View.GONE
        }
        val type = holder.getView<TextView>(R.id.type_tv)
        if (item.type == 1) {
            type.text = "需求"
        } else {
            type.text = "资源"
        }
        // Only type 1 gets the first label and the enabled state, so the layout's state-based
        // styling can mark it apart from every other type value.
        type.isEnabled = item.type == 1

        Glide.with(holder.itemView)
            .load(item.avatar_url)
            .error(R.drawable.default_head_portrait)
            .into(holder.getView<ImageView>(R.id.head_portrait_iv))
        // created_at is multiplied by 1000 before DateUtil.convertDate, so a stored value of 1
        // becomes 1000; it is treated as seconds and passed on as milliseconds.
        holder.setText(R.id.name_tv, item.name)
            .setText(R.id.desc_tv, item.title)
            .setText(R.id.time_tv, DateUtil.convertDate(item.created_at * 1000))
            .setText(R.id.watch_number_tv, item.pv.toString())
        val labelLl = holder.getView<LinearLayoutCompat>(R.id.label_ll)
        // A recycled holder still holds the tags of the item it showed before; without
        // removeAllViews each bind would add new tags after the old ones.
        labelLl.removeAllViews()
        item.label_arr.forEach {
            labelLl.addView(createLabels(it))
        }
        // Whether the status view shows depends on status being null, but the text shown comes
        // from status_desc.
        if (item.status == null) {
            holder.setGone(R.id.status_tv, true)
        } else {
            holder.setGone(R.id.status_tv, false)
                .setText(R.id.status_tv, item.status_desc)
        }
    }
}
