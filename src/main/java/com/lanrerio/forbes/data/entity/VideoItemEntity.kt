package com.lanrerio.forbes.data.entity

/**
 * Video part of a news item, kept in the video_url, duration, size and desc columns of news_list.
 */
class VideoItemEntity(
    val video_url: String? = null,
    val duration: Int = 0,          //秒
    val size: Long = 0,
    val desc: String? = null
)
