/*
 * Binds one comment entity to a list row: the commenter's avatar, the comment text, the related
 * news item's title and thumbnail, an approval summary and count with a matching icon, and a video
 * marker. Deleted or empty fields are swapped for fixed notices or default images.
 */
package app.ui.me.comment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.MyCommentItemEntity
import com.bumptech.glide.Glide
import kotlin.collections.first
import javax.inject.Inject

class CommentListAdapter @Inject constructor() : BaseQuickAdapter<MyCommentItemEntity, BaseViewHolder>(R.layout.list_item_my_comment) {
    override fun convert(holder: BaseViewHolder, item: MyCommentItemEntity) {
        Glide.with(context)
                .load(item.user_avatar_url)
                .error(R.drawable.default_head_portrait)
                .into(holder.getView<ImageView>(R.id.head_portrait_iv))
        // is_delete == 1 replaces the comment text with a deletion notice. The news title shows
        // only when is_deleted_content is 0, so any other value shows the deleted-content notice.
        holder.setText(
            R.id.content_tv,
            if (item.is_delete == 1) "评论已删除" else item.content
        )
            .setText(
                R.id.news_title_tv,
                if (item.is_deleted_content == 0) item.content_title else "资讯已删除"
            )
            .setText(
                R.id.desc_tv,
                if (item.approves_desc.isEmpty()) "暂无人点赞" else item.approves_desc
            )
            .setText(R.id.zan_number_tv, item.approve_count.toString())
        val zanNumberTv = holder.getView<TextView>(R.id.zan_number_tv)
        // A count of 0 picks the un-approved icon, and any other count, such as 3, picks the
        // approved one.
        val drawable = if (item.approve_count == 0) {
            ContextCompat.getDrawable(zanNumberTv.context, R.mipmap.comment_un_zan)
        } else {
            ContextCompat.getDrawable(zanNumberTv.context, R.mipmap.comment_zan)
        }
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is used. The
        // safe call skips this when no drawable was found.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        zanNumberTv.setCompoundDrawables(drawable, null, null, null)
        // Only the first image URL is loaded. A null or empty list sets the default image
        // directly, which also replaces any image a recycled row still holds.
        if (item.content_image_urls?.isNotEmpty() == true) {
            Glide.with(context)
                    .load(item.content_image_urls!!.first())
                    .placeholder(R.mipmap.news_default_img)
                    .error(R.mipmap.news_default_img)
                    .into(holder.getView<ImageView>(R.id.news_img_iv))
        } else {
            holder.setImageResource(R.id.news_img_iv, R.mipmap.news_default_img)
        }
        // content_type 2 shows the video marker, the same value the fragment uses to open the
        // video screen.
        holder.setVisible(R.id.video_iv, item.content_type == 2)
    }
}
