/*
 * Binds each apply entity to one list_item_resource_message row. It loads the applicant avatar,
 * shows the name and the date, builds a title sentence with the type word coloured by group type,
 * and picks between the operate buttons and a status button by results. The avatar, agree and
 * ignore views are registered as child click views, so the adapter's child click listener receives
 * taps on them.
 */
package app.ui.resource.message

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.util.DateUtil

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.ResourceApplyItemEntity

import javax.inject.Inject

class ResourceMessageAdapter @Inject constructor() : BaseQuickAdapter<ResourceApplyItemEntity, BaseViewHolder>(R.layout.list_item_resource_message) {

    /**
     * The ids are registered before super creates the holder, so they are in place when the base
     * adapter attaches child click listeners to the new holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        addChildClickViewIds(R.id.head_portrait_iv,R.id.agree_btn,R.id.ignore_btn)
        return super.onCreateDefViewHolder(parent, viewType)
    }

    @SuppressLint("WrongConstant")
    override fun convert(holder: BaseViewHolder, item: ResourceApplyItemEntity) {

        Glide.with(holder.itemView)
            .load(item.apply_user_avatar_url)
            .error(R.drawable.default_head_portrait)
            .into(holder.getView<ImageView>(R.id.head_portrait_iv))

        holder.setText(R.id.name_tv, item.apply_user_name)
            .setText(R.id.date_tv, DateUtil.convertDate(item.created_at * 1000))
        val title =
            holder.getView<TextView>(R.id.title_tv)
        val typeName = if (item.resource_group_type == 1) {
            "需求"
        } else {
            "资源"
        }
        val text = "来自\"${item.resource_group_title}\"的${typeName}申请"
        val spannableString = SpannableString(text)
        // The type word follows the quoted group title, so lastIndexOf finds it even when the
        // title holds the same word; indexOf would colour the copy inside the title. The span is 2
        // characters long, which is the length of both type words.
        val startIndex = spannableString.lastIndexOf(typeName)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    if (item.resource_group_type == 1) {
                        R.color.need_color
                    } else {
                        R.color.resource_color
                    }
                )
            ),
            startIndex,
            startIndex + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        title.text = spannableString

        // 处理状态
        when (item.results) {
            // With results 0 the status button is hidden and the agree and ignore group is shown.
            // A value other than 0, 1 or 2 matches no branch, so the row keeps whatever its
            // recycled holder showed before.
            0 -> {
                holder.setVisible(R.id.status_btn, false)
                    .setVisible(R.id.operate_group, true)
            }
            1 -> {
                // Results 1 and 2 both hide the operate group and show the status button with
                // fixed text; only 1 leaves it enabled, which changes its state-based look.
                holder.setVisible(R.id.status_btn, true)
                    .setText(R.id.status_btn, "已发送")
                    .setEnabled(R.id.status_btn, true)
                    .setVisible(R.id.operate_group, false)
            }
            2 -> {
                holder.setVisible(R.id.status_btn, true)
                    .setText(R.id.status_btn, "已忽略")
                    .setEnabled(R.id.status_btn, false)
                    .setVisible(R.id.operate_group, false)
            }
        }
        val stateBtn = holder.getView<Button>(R.id.status_btn)
        // Set on every bind, so the status button only shows the state and never takes taps,
        // whether it is enabled or not.
        stateBtn.isClickable = false
    }
}
