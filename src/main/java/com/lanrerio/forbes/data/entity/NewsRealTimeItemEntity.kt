package com.lanrerio.forbes.data.entity

/**
 * 实时财经; content_id is the news it opens.
 */
class NewsRealTimeItemEntity(
    val id: Int = 0,
    val content_id: Int = 0,
    val title: String = "",
    val published_at: Long = 0
)
