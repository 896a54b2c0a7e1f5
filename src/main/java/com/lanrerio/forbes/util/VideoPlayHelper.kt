/*
 * Stops and starts list players for scroll handlers. releaseInvisibleVideo ends playback whose row
 * has left the visible range. autoPlayVideo starts the first player found in a range, if the saved
 * auto-play setting allows it. VideoScrollHelper forwards to both.
 */
package com.lanrerio.forbes.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import app.config.CacheConstant
import app.util.SpStorage
import cn.jzvd.Jzvd

/**
 * 列表视频自动播放: 滑动停下时播放第一个完整可见的播放器, 离开可见范围的停掉。
 * 按设置页的 "auto_play_status": 0 Wi-Fi 与移动网络, 1 仅 Wi-Fi, 2 关闭
 */
object VideoPlayHelper {

    fun releaseInvisibleVideo(rv: RecyclerView, first: Int, last: Int) {
        val current = Jzvd.CURRENT_JZVD ?: return
        val row = rv.findContainingItemView(current)
        // A player that is not inside a row of this list also counts as invisible and is released.
        if (row == null || rv.getChildAdapterPosition(row) !in first..last) Jzvd.releaseAllVideos()
    }

    fun autoPlayVideo(rv: RecyclerView, playerId: Int, first: Int, last: Int) {
        // first is -1 when no row is fully visible, and then nothing plays.
        if (first < 0 || !canAutoPlay(rv.context)) return
        for (position in first..last) {
            val player = rv.layoutManager?.findViewByPosition(position)?.findViewById<Jzvd>(playerId) ?: continue
            if (player.state == Jzvd.STATE_NORMAL) player.startVideo()
            // The scan stops at the first row that has a player, even one already playing or
            // finished, so only that row can start.
            return
        }
    }

    private fun canAutoPlay(context: Context) = when (SpStorage.getInt(CacheConstant.AUTO_PLAY_STATUS)) {
        0 -> true
        // No active network, or no capabilities for it, gives false.
        1 -> context.getSystemService(ConnectivityManager::class.java).run {
            getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
        else -> false
    }
}

/**
 * 搜索页对同一助手的叫法
 */
object VideoScrollHelper {
    fun onScrollReleaseAllVideos(rv: RecyclerView, first: Int, last: Int) =
        VideoPlayHelper.releaseInvisibleVideo(rv, first, last)

    fun onScrollPlayVideo(rv: RecyclerView, playerId: Int, first: Int, last: Int) =
        VideoPlayHelper.autoPlayVideo(rv, playerId, first, last)
}
