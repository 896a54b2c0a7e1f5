/*
 * Binds each fan entry to the list_item_fans row. The avatar is loaded by Glide with a default
 * placeholder, and the name and intro are set, with fixed fallback text when the intro is empty. A
 * button's outline, label and colours depend on is_follow. Taps on the avatar, name and button are
 * reported as child clicks, so the host's child click listener can tell them apart by view id.
 */
package app.ui.me.fans.di

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.FansItemEntity
import com.lanrerio.forbes.util.dpToPx
import javax.inject.Inject

class FansListAdapter @Inject constructor() :
    BaseQuickAdapter<FansItemEntity, BaseViewHolder>(R.layout.list_item_fans) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // These ids must exist in list_item_fans; only views registered here deliver child click
        // events to the host.
        addChildClickViewIds(R.id.head_portrait_iv, R.id.name_tv, R.id.subscribe_btn)
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: FansItemEntity) {
        Glide.with(context)
            .load(item.avatar_url)
            .placeholder(R.drawable.default_head_portrait)
            .into(holder.getView<ImageView>(R.id.head_portrait_iv))

        holder.setText(R.id.name_tv, item.name).setText(
            R.id.intro_tv, item.brief_introduction.ifEmpty { "暂无简介" }
        )

        val btn = holder.getView<MaterialButton>(R.id.subscribe_btn)
        // Only the value 1 selects the outlined style; 0 and any other value fall through to the
        // filled gold style.
        if (item.is_follow == 1) {
            // Both branches set stroke, text, text colour and tint because RecyclerView reuses
            // holders; a recycled row would otherwise keep the previous row's outline or colours.
            btn.strokeWidth = dpToPx(1)
            btn.text = "互相关注"
            btn.setTextColor(ContextCompat.getColor(context, R.color.content_text_color))
            btn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.global_bg))

        } else {
            btn.strokeWidth = 0
            btn.text = "回关"
            btn.setTextColor(ContextCompat.getColor(context, R.color.global_bg))
            btn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_gold_color))
        }
    }
}
