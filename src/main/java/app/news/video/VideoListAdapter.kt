package app.news.video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.view.video.JzvdStdRv
import app.util.DateUtil
import app.util.PlaybackStats
import app.util.ProxyManager
import app.util.ScreenUtils
import javax.inject.Inject

/**
 * Binds each news item to a row that holds a video player. If the globally active player already
 * belongs to the same item id, it is moved into the row instead of being replaced, so a rebind
 * does not restart playback.
 */
class VideoListAdapter @Inject constructor(val activity: Activity) :
    BaseQuickAdapter<NewsItemEntity, BaseViewHolder>(R.layout.video_list_item) {

    /**
     * Receives each player state change together with the id of the item whose player raised it.
     * It stays null until setStateUiListener is called, and until then state changes only toggle
     * the row's info group.
     */
    private var stateUiListener: ((Int, Int) -> Unit)? = null

    fun setStateUiListener(listener: (Int, Int) -> Unit) {
        stateUiListener = listener
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Registers the comment, collect and share icons so that taps on them reach the adapter's
        // child click handling.
        addChildClickViewIds(R.id.comment_iv, R.id.collect_iv, R.id.share_iv)
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: NewsItemEntity) {
        // Durations and publish times are in seconds and are multiplied to milliseconds before
        // formatting, e.g. a 90 s video becomes 90000 ms. A missing video shows a zero duration,
        // and the comment count is hidden when it is 0.
        holder.setText(R.id.title_tv, item.title)
            .setText(R.id.source_tv, item.author_name)
            .setText(R.id.play_number_tv, item.pv.toString())
            .setText(
                R.id.progress_time_tv,
                DateUtil.convertVideoTime((item.video?.duration ?: 0) * 1000L)
            )
            .setText(R.id.date_tv, DateUtil.convertDate(item.published_at * 1000))
            .setText(R.id.comment_number_tv, item.commentsCount.toString())
            .setGone(R.id.comment_number_tv, item.commentsCount == 0)

        val collectIv = holder.getView<ImageView>(R.id.collect_iv)
        if (item.fav) {
            collectIv.setImageResource(R.mipmap.news_detail_collect_check)
        } else {
            collectIv.setImageResource(R.mipmap.news_detail_collect)
        }

        val flPlayer = holder.getView<ViewGroup>(R.id.video_player_fl)
        val params = flPlayer.layoutParams
        // The height keeps a 16:9 frame at full screen width, e.g. a width of 1080 px gives 1080 /
        // 16 * 9 = 607.5, which is truncated to 607.
        params.height = (ScreenUtils.getScreenWidth(context) / 16f * 9).toInt()
        flPlayer.layoutParams = params

        val position = holder.absoluteAdapterPosition
        val infoGroup = holder.getView<Group>(R.id.info_group)
        val curJzvd = Jzvd.CURRENT_JZVD
        // Reuse happens only when the current player is a JzvdStdRv whose stored id matches this
        // item; that id is set in setVideoPlay.
        val videoPlayer =
            if (curJzvd is JzvdStdRv && curJzvd.videoId() == item.id) {
                // Move the currently active player into this item's container
                curJzvd.let {
                    (it.parent as ViewGroup).removeView(it)
                    // The player is first detached from its old parent, because a view can have
                    // only one parent. The container is then cleared so the row holds only the
                    // moved player.
                    flPlayer.removeAllViews()
                    flPlayer.addView(it, FrameLayout.LayoutParams(-1, -1))
                    it.mute(false)

                    // The info overlay shows only while the player is idle, errored or finished,
                    // the same rule the state listener in setVideoPlay applies.
                    if (it.state == Jzvd.STATE_NORMAL || it.state == Jzvd.STATE_ERROR
                        || it.state == Jzvd.STATE_AUTO_COMPLETE
                    ) {
                        infoGroup.visibility = View.VISIBLE
                    } else {
                        infoGroup.visibility = View.GONE
                    }

                    // The poster is reloaded after a 100 ms delay, and loadPoster skips the load
                    // if the activity has been destroyed by then.
                    it.postDelayed({
                        loadPoster(this, item, it)
                    }, 100)
                    it
                }
            } else {
                // A recycled row already holds a player as its only child, and that player is
                // reused; an empty container gets a new player that fills it.
                val player: JzvdStdRv = if (flPlayer.childCount == 0) {
                    (JzvdStdRv(flPlayer.context)).apply {
                        flPlayer.addView(this, FrameLayout.LayoutParams(-1, -1))
                    }
                } else {
                    flPlayer.getChildAt(0) as JzvdStdRv
                }

                val videoUrl = item.video?.run {
                    this.video_url
                } ?: ""
                // Playback goes through the proxy URL; an item without video passes an empty
                // string.
                val proxyUrl = ProxyManager.getProxyServer().getProxyUrl(videoUrl)
                player.setUp(proxyUrl, "", 0)
                // The first image URL becomes the poster. A null or empty list clears the poster
                // so a recycled row does not keep the previous item's image.
                item.image_urls?.let { urls ->
                    if (urls.isNotEmpty()) {
                        Glide.with(context).load(urls.first())
                            .into(player.posterImageView)
                    } else {
                        player.posterImageView.setImageDrawable(null)
                    }
                } ?: kotlin.run {
                    player.posterImageView.setImageDrawable(null)
                }
                player
            }

        setVideoPlay(videoPlayer, item, infoGroup, position)

        // Only the row at position 0 carries the shared-element transition name; every other row
        // has it reset, since recycled rows may still hold it.
        if (holder.absoluteAdapterPosition == 0) {
            flPlayer.transitionName = "video_List_transition"
        } else {
            flPlayer.transitionName = ""
        }
    }

    private fun loadPoster(
        adapter: VideoListAdapter,
        item: NewsItemEntity,
        videoPlayer: JzvdStdRv
    ) {
        // Glide rejects a destroyed activity, and this call runs after a delay, so the activity
        // may be gone.
        if (adapter.activity.isDestroyed) {
            return
        }
        item.image_urls?.let { urls ->
            if (urls.isNotEmpty()) {
                Glide.with(adapter.activity).load(urls.first())
                    .into(videoPlayer.posterImageView)
            } else {
                videoPlayer.posterImageView.setImageDrawable(null)
            }
        } ?: kotlin.run {
            videoPlayer.posterImageView.setImageDrawable(null)
        }
    }

    fun setVideoPlay(
        videoPlayer: JzvdStdRv, item: NewsItemEntity, infoGroup: Group,
        position: Int
    ) {
        videoPlayer.id = R.id.video_player
        // The item id stored here is what convert compares against to decide whether the active
        // player can be reused.
        videoPlayer.setVideoId(item.id)
        // Each progress callback adds one to the count under the current key until the count
        // reaches the target. The key is then marked reached and counting stops; e.g. with a
        // target of 3 and a count starting at 0, the third callback marks it.
        videoPlayer.setVideoProgressListener { progress, secProgress, duration ->
            if (!PlaybackStats.isReached(
                    PlaybackStats.currentKey()
                )
            ) {
                PlaybackStats.increase(PlaybackStats.currentKey())
                if (PlaybackStats.getTarget() <= PlaybackStats.getCount(PlaybackStats.currentKey())) {
                    PlaybackStats.markReached(
                        PlaybackStats.currentKey()
                    )
                }
            }
        }

        // Replaces the player's state listener on every bind, so only the latest bound row's info
        // group is toggled. The state and item id are then forwarded to the adapter-level
        // listener.
        videoPlayer.setStateUiListener { state ->
            if (state == Jzvd.STATE_NORMAL || state == Jzvd.STATE_ERROR
                || state == Jzvd.STATE_AUTO_COMPLETE
            ) {
                infoGroup.visibility = View.VISIBLE
            } else {
                infoGroup.visibility = View.GONE
            }
            stateUiListener?.invoke(state, item.id)
        }
    }
}
