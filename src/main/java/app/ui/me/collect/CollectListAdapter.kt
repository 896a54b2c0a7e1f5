package app.ui.me.collect

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.FavsItemEntity
import android.widget.ImageView
import javax.inject.Inject

class CollectListAdapter @Inject constructor() :
    BaseQuickAdapter<FavsItemEntity, BaseViewHolder>(R.layout.list_item_favs) {

    override fun convert(holder: BaseViewHolder, item: FavsItemEntity) {
        // A recycled row may still wait for the previous item's image.
        Glide.with(context).clear(holder.getView<ImageView>(R.id.news_iv))
        // Deleted content gets a fixed title and the default image only; the author, comment and
        // video views are blanked.
        if (item.is_deleted_content == 1) {
            holder.setText(R.id.title_tv, "资讯已删除")
            holder.setImageResource(R.id.news_iv, R.mipmap.news_default_img)
            holder.setText(R.id.source_tv, "")
                .setText(R.id.comment_tv, "")
            holder.setVisible(R.id.video_iv, false)
        } else {
            holder.setText(R.id.title_tv, item.content_title)
                .setText(R.id.source_tv, item.content_author_name)
                .setText(R.id.comment_tv, item.content_comments_count.toString())
            // A null or empty URL list uses the default image directly, without starting a Glide
            // request.
            if (item.content_image_urls.isNullOrEmpty()) {
                holder.setImageResource(R.id.news_iv, R.mipmap.news_default_img)
            } else {
                // only the first image of the item is shown
                Glide.with(context)
                    .load(item.content_image_urls.first())
                    .placeholder(R.mipmap.news_default_img)
                    .error(R.mipmap.news_default_img)
                    .into(holder.getView<ImageView>(R.id.news_iv))
            }
            // Type 2 is the same value that onItemClick uses to open the video screen, so the
            // marker matches where a tap leads.
            holder.setVisible(R.id.video_iv, item.content_type == 2)
        }
    }
}
