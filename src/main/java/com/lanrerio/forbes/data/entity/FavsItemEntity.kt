package com.lanrerio.forbes.data.entity

/**
 * 收藏; content_type 2 is a video.
 */
class FavsItemEntity(
    val content_id: Int = 0,
    val content_type: Int = 0,
    val is_deleted_content: Int = 0,
    val content_title: String = "",
    val content_author_name: String = "",
    val content_comments_count: Int = 0,
    val content_image_urls: List<String>? = null
)
