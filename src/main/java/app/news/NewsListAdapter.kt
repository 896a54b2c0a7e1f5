/*
 * Binds news entities to list rows, choosing one of four registered layouts by the item's type:
 * text only, big image, end image, or inline video. Titles and author names come from the
 * highlight fields as HTML when those fields are non-empty, and from the plain fields otherwise.
 * For video rows, the adapter reuses the globally current Jzvd player if it already carries this
 * item's id. Otherwise it reuses or creates a JzvdStdRv inside the row's container. The
 * isLoadVideo flag set before binding replaces the player with a static cover and play icon.
 */
package app.news

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DateUtil
import app.util.ProxyManager
import app.util.ScreenUtils
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.util.dpToPx
import com.lanrerio.forbes.view.video.JzvdStdRv
import javax.inject.Inject

/**
 * 新闻列表适配器
 */
class NewsListAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<NewsItemEntity, BaseViewHolder>(null) {

    /**
     * Read on every video-row bind. When false, the row shows a cover image and icon with no
     * player at all.
     */
    private var isLoadVideo: Boolean = true

    /**
     * Only rows bound after this call see the new value. Rows already on screen keep their current
     * content until they are bound again.
     */
    fun setLoadVideo(isLoadVideo: Boolean) {
        this.isLoadVideo = isLoadVideo
    }

    /**
     * Maps each item type to its layout. The big-image, text, end-image and video layouts use 3,
     * 0, 1 and 2, and convert switches on the same numbers.
     */
    init {
        addItemType(
            3,
            R.layout.news_list_item_big_image
        )
        addItemType(
            0,
            R.layout.news_list_item_text
        )

        addItemType(
            1,
            R.layout.news_list_item_end_image
        )
        addItemType(
            2,
            R.layout.news_list_item_video
        )
    }

    /**
     * A holder can be recycled from another item of the same type. Each branch must therefore set
     * every view it uses, or else clear it, so no earlier item's content is left behind.
     */
    override fun convert(holder: BaseViewHolder, item: NewsItemEntity) {
        // Type 1, and any type not listed here, falls through to the else branch, which fills an
        // end image into news_iv.
        when (item.itemType) {
            0 -> {
                // The read or unread colour is applied only when the plain title is used. The
                // highlighted HTML title sets no colour.
                if (item.highlight?.title.isNullOrEmpty()) {
                    holder.setText(R.id.title_tv, item.title)
                    if (item.is_read) {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_read_title_txt)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_title_txt)
                        )
                    }
                } else {
                    holder.setText(
                        R.id.title_tv,
                        Html.fromHtml(item.highlight?.title ?: "")
                    )
                }
                // The chained setters all return the same holder. published_at is multiplied by
                // 1000 before DateUtil.convertDate formats it.
                holder.setText(
                    R.id.source_tv, if (item.highlight?.author_name.isNullOrEmpty()) {
                        item.author_name
                    } else {
                        Html.fromHtml(item.highlight?.author_name ?: "")
                    }
                )
                    .setText(
                        R.id.date_tv,
                        DateUtil.convertDate(item.published_at * 1000)
                    )
                    .setText(
                        R.id.content_tv,
                        item.brief
                    )
                    .setGone(R.id.content_tv, item.brief.isEmpty())
                    .setGone(R.id.line_view, item.brief.isEmpty())
            }
            // Same title, source and date binding as type 0, plus a full-width image whose height
            // is set before the load.
            3 -> {
                if (item.highlight?.title.isNullOrEmpty()) {
                    holder.setText(R.id.title_tv, item.title)
                    if (item.is_read) {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_read_title_txt)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_title_txt)
                        )
                    }
                } else {
                    holder.setText(
                        R.id.title_tv,
                        Html.fromHtml(item.highlight?.title ?: "")
                    )
                }
                holder.setText(
                    R.id.source_tv, if (item.highlight?.author_name.isNullOrEmpty()) {
                        item.author_name
                    } else {
                        Html.fromHtml(item.highlight?.author_name ?: "")
                    }
                )
                    .setText(
                        R.id.date_tv,
                        DateUtil.convertDate(item.published_at * 1000)
                    )
                val imageView = holder.getView<ImageView>(R.id.news_iv)
                val params = imageView.layoutParams
                // The image is 40dp narrower than the screen and keeps a 16:9 ratio. For example,
                // a 1080px screen at density 3 gives (1080 − 120) / 16 × 9 = 540px.
                params.height =
                    ((ScreenUtils.getScreenWidth(context) - 40F.dpToPx()) / 16F * 9F).toInt()
                imageView.layoutParams = params
                // The first URL is the only one used. A null or empty list shows the default image
                // directly, without asking Glide.
                if (item.image_urls?.isNotEmpty() == true) {
                    Glide.with(context)
                        .load(item.image_urls?.first()).placeholder(R.mipmap.news_default_img)
                        .error(R.mipmap.news_default_img)
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.mipmap.news_default_img)
                }
            }
            // The video branch sets the text fields one call at a time rather than as a chain,
            // then builds or reuses a player inside video_player_fl.
            2 -> {
                // As in the other branches, a highlight with an empty title falls back to the plain title.
                if (item.highlight?.title.isNullOrEmpty()) {
                    holder.setText(R.id.title_tv, item.title)
                    if (item.is_read) {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_read_title_txt)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_title_txt)
                        )
                    }
                } else {
                    holder.setText(
                        R.id.title_tv,
                        Html.fromHtml(item.highlight?.title ?: "")
                    )
                }
                if (item.highlight?.author_name.isNullOrEmpty()) {
                    holder.setText(
                        R.id.source_tv,
                        item.author_name
                    )
                } else {
                    holder.setText(
                        R.id.source_tv, Html.fromHtml(
                            item.highlight?.author_name ?: ""
                        )
                    )
                }
                holder.setText(
                    R.id.date_tv,
                    DateUtil.convertDate(item.published_at * 1000)
                )
                // Play count from pv, followed by the view-count suffix.
                holder.setText(
                    R.id.play_number_tv,
                    "${item.pv}次观看"
                )

                // A missing video or duration gives 0, so the label shows zero length. The seconds
                // are scaled with 1000L so the product is computed as a Long.
                holder.setText(
                    R.id.progress_time_tv,
                    DateUtil.convertVideoTime((item.video?.duration ?: 0) * 1000L)
                )

                // Same 16:9 sizing as the big-image row, so the player container matches the image
                // rows in height.
                val flVideoPlayer = holder.getView<ViewGroup>(R.id.video_player_fl)
                val viewParams = flVideoPlayer.layoutParams
                viewParams.height =
                    ((ScreenUtils.getScreenWidth(context) - 40F.dpToPx()) / 16F * 9F).toInt()
                flVideoPlayer.layoutParams = viewParams

                // Read before the early return below and passed on to setupVideoPlayer.
                val position = holder.absoluteAdapterPosition
                // With video loading off, the container is rebuilt from scratch: an optional cover
                // filling the frame, then a centred stop icon on top.
                if (!isLoadVideo) {
                    flVideoPlayer.removeAllViews()
                    if (item.image_urls?.isNotEmpty() == true) {
                        val imageView = ImageView(context)
                        val imgParams = FrameLayout.LayoutParams(-1, -1)
                        imageView.layoutParams = imgParams
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(context).load(item.image_urls?.first()).into(imageView)
                        flVideoPlayer.addView(imageView)
                    }
                    // Added last so it draws above the cover. It is added even when there is no
                    // cover image.
                    val imageView = ImageView(context)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER
                    imageView.layoutParams = params
                    imageView.setImageResource(R.mipmap.video_stop)
                    flVideoPlayer.addView(imageView)
                    // Returning here skips setupVideoPlayer, so no listeners or video id are
                    // attached to this row.
                    return
                }

                // Jzvd.CURRENT_JZVD is a shared static. The match on videoId() relies on
                // setupVideoPlayer having stored item.id on the player.
                val currentJzvd = Jzvd.CURRENT_JZVD
                val videoPlayer = if (currentJzvd is JzvdStdRv && currentJzvd.videoId() == item.id) {
                    // 当前列表项可以找到已经播放的视频
                    currentJzvd.parent?.let { (it as ViewGroup).removeView(currentJzvd) }
                    // The player is first removed from whatever parent it had, because a view can
                    // have only one parent, and is then moved into this row's container.
                    flVideoPlayer.removeAllViews()
                    flVideoPlayer.addView(
                        Jzvd.CURRENT_JZVD,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    // The title is cleared and the player muted, so the moved player shows no
                    // title and plays with no sound in the list.
                    currentJzvd.titleTextView.text = ""
                    currentJzvd.mute(true)
                    // The poster load is posted 100ms later on the player's own queue, after it
                    // has been reattached. this here refers to the adapter.
                    currentJzvd.postDelayed({
                        loadPosterImage(item, this, currentJzvd)
                    }, 100L)
                    currentJzvd
                } else {
                    // A recycled row keeps its player as child 0 and reuses it. A new player is
                    // created only when the container is empty.
                    // A row last bound with video loading off holds image views: they go first.
                    if (flVideoPlayer.getChildAt(0) !is JzvdStdRv) flVideoPlayer.removeAllViews()
                    val videoPlayer = if (flVideoPlayer.childCount == 0) {
                        JzvdStdRv(flVideoPlayer.context).also {
                            flVideoPlayer.addView(
                                it,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                            )
                        }
                    } else {
                        flVideoPlayer.getChildAt(0) as JzvdStdRv
                    }
                    // The video URL is routed through ProxyManager's proxy. A missing video gives
                    // an empty URL, and the title passed is empty.
                    videoPlayer.setUp(
                        ProxyManager.getProxy().getProxyUrl(
                            item.video?.video_url ?: ""
                        ),
                        "",
                        0
                    )
                    // The poster is cleared when there are no images, so a reused player does not
                    // keep the previous item's cover.
                    if (item.image_urls?.isNotEmpty() == true) {
                        Glide.with(context).load(item.image_urls?.first())
                            .into(videoPlayer.posterImageView)
                    } else {
                        videoPlayer.posterImageView.setImageDrawable(null)
                    }
                    videoPlayer
                }
                // Both reuse paths end here, so the current player and a fresh or recycled one get
                // the same id, video id and listeners.
                setupVideoPlayer(holder.getView(R.id.progress_time_tv), videoPlayer, item, position)
            }
            else -> {
                // Handles type 1 and unknown types the same way as type 3, but without resizing
                // news_iv.
                if (item.highlight?.title.isNullOrEmpty()) {
                    holder.setText(R.id.title_tv, item.title)
                    if (item.is_read) {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_read_title_txt)
                        )
                    } else {
                        holder.setTextColor(
                            R.id.title_tv,
                            ContextCompat.getColor(context, R.color.news_title_txt)
                        )
                    }
                } else {
                    holder.setText(
                        R.id.title_tv,
                        Html.fromHtml(item.highlight?.title ?: "")
                    )
                }
                holder.setText(
                    R.id.source_tv, if (item.highlight?.author_name.isNullOrEmpty()) {
                        item.author_name
                    } else {
                        Html.fromHtml(item.highlight?.author_name ?: "")
                    }
                )
                    .setText(
                        R.id.date_tv,
                        DateUtil.convertDate(item.published_at * 1000)
                    )
                // news_iv keeps the size from its layout. Placeholder and error both fall back to
                // the default image.
                if (item.image_urls?.isNotEmpty() == true) {
                    Glide.with(context).load(item.image_urls?.first()).placeholder(R.mipmap.news_default_img)
                        .error(R.mipmap.news_default_img)
                        .into(holder.getView<ImageView>(R.id.news_iv))
                } else {
                    holder.getView<ImageView>(R.id.news_iv).setImageResource(R.mipmap.news_default_img)
                }
            }
        }
    }

    /**
     * Wires a player to this row's remaining-time label. The lambdas capture progressTimeTv and
     * item, so calling this again on a reused player replaces the links from its previous row.
     */
    fun setupVideoPlayer(
        progressTimeTv: TextView,
        itemPlayer: JzvdStdRv,
        item: NewsItemEntity,
        position: Int
    ) {
        // Every player gets the same view id, R.id.video_player, whichever row it sits in.
        itemPlayer.setId(R.id.video_player)
        // Stores the item id that convert compares against Jzvd.CURRENT_JZVD to decide whether to
        // reuse the current player.
        itemPlayer.setVideoId(item.id)

        // Shows time remaining, not time elapsed. For example, duration 60000 and currentDuration
        // 15000 pass 45000 to convertVideoTime. The progress value itself is ignored.
        val progressListener: ((Int, Long, Long) -> Unit) = { progress, currentDuration, duration ->
            progressTimeTv.text =
                DateUtil.convertVideoTime(duration - currentDuration)
        }
        itemPlayer.setVideoProgressListener(progressListener)

        // The bottom controls are hidden on every state change. Preparing to play forces mute, and
        // the normal and auto-complete states reset the label to the item's full length.
        val stateUiListener: ((Int) -> Unit) = {
            itemPlayer.bottomContainer.visibility = View.GONE
            if (it == Jzvd.STATE_PREPARING_PLAYING) {
                itemPlayer.mute(true)
            }
            if (it == Jzvd.STATE_NORMAL || it == Jzvd.STATE_AUTO_COMPLETE) {
                progressTimeTv.text =
                    DateUtil.convertVideoTime((item.video?.duration ?: 0) * 1000L)
            }
        }
        // Setting a new listener here replaces the one attached for any earlier item on this
        // player.
        itemPlayer.setStateUiListener(stateUiListener)
    }

    /**
     * Called from the delayed post when the current player is reused. It falls back to clearing
     * the poster, as the fresh-player path does.
     */
    private fun loadPosterImage(
        item: NewsItemEntity,
        adapter: NewsListAdapter,
        itemPlayer: JzvdStdRv,
    ) {
        if (item.image_urls?.isNotEmpty() == true) {
            Glide.with(adapter.context).load(item.image_urls?.first())
                .into(itemPlayer.posterImageView)
        } else {
            itemPlayer.posterImageView.setImageDrawable(null)
        }
    }

}
