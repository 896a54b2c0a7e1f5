/*
 * Binds followed users into the same row layout the fans list uses, with the same avatar, name and
 * intro binding. The button takes one of three styles chosen from is_fans and cancelFollow.
 * cancelFollow forces the filled follow style whatever is_fans holds, and the when-branch order
 * below decides which style applies. Taps on the avatar, name and button are exposed as child
 * clicks keyed by view id.
 */
package app.ui.me.follows.di

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.FollowItemEntity
import com.lanrerio.forbes.util.dpToPx
import javax.inject.Inject

class FollowListAdapter @Inject constructor() :
    BaseQuickAdapter<FollowItemEntity, BaseViewHolder>(R.layout.list_item_fans) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        addChildClickViewIds(R.id.head_portrait_iv, R.id.name_tv, R.id.subscribe_btn)
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: FollowItemEntity) {
        Glide.with(context)
            .load(item.avatar_url)
            .placeholder(R.drawable.default_head_portrait)
            .into(holder.getView<ImageView>(R.id.head_portrait_iv))

        holder.setText(R.id.name_tv, item.name).setText(
            R.id.intro_tv, item.brief_introduction.ifEmpty { "暂无简介" }
        )

        val btn = holder.getView<MaterialButton>(R.id.subscribe_btn)
        // Branch order matters. is_fans == 1 wins unless cancelFollow is true, so an unfollowed
        // mutual row shows the plain follow state.
        when {
            item.is_fans == 1 && !item.cancelFollow -> {
                btn.strokeWidth = dpToPx(1)
                btn.text = "互相关注"
                btn.setTextColor(ContextCompat.getColor(context, R.color.content_text_color))
                btn.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.global_bg))
            }
            // Reached only when is_fans is not 1 and cancelFollow is false; for example, is_fans =
            // 0 with cancelFollow = false gives the outlined followed label.
            !item.cancelFollow -> {
                btn.strokeWidth = dpToPx(1)
                btn.text = "已关注"
                btn.setTextColor(ContextCompat.getColor(context, R.color.content_text_color))
                btn.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.global_bg))
            }
            else -> {
                // Every branch sets stroke, text, text colour and tint, so a recycled holder never
                // keeps the previous row's button style.
                btn.strokeWidth = 0
                btn.text = "关注"
                btn.setTextColor(ContextCompat.getColor(context, R.color.global_bg))
                btn.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_gold_color))
            }
        }
    }
}
