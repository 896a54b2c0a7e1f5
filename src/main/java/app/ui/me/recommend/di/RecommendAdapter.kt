/*
 * Binds recommended-read rows to title, author and the first image. A deleted item shows a fixed
 * notice and the default picture instead.
 */
package app.ui.me.recommend.di

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.RecommendReadItemEntity
import javax.inject.Inject

class RecommendAdapter @Inject constructor() :
    BaseQuickAdapter<RecommendReadItemEntity, BaseViewHolder>(R.layout.list_item_recommend) {

    override fun convert(holder: BaseViewHolder, item: RecommendReadItemEntity) {
        // Only the value 1 counts as deleted. This branch returns before Glide, so the row keeps
        // the local default image.
        if (item.is_deleted_content == 1) {
            holder.setText(R.id.title_tv, "资讯已删除").setText(R.id.source_tv, "")
            holder.setImageResource(R.id.news_iv, R.mipmap.news_default_img)
            return
        }
        holder.setText(R.id.title_tv, item.content_title).setText(R.id.source_tv, item.content_author_name)
        // A null or empty image list gives Glide a null model, and the row ends on
        // news_default_img, which also shows while loading and on error.
        Glide.with(context)
            .load(item.content_image_urls?.firstOrNull())
            .placeholder(R.mipmap.news_default_img)
            .error(R.mipmap.news_default_img)
            .into(holder.getView<ImageView>(R.id.news_iv))
    }
}
