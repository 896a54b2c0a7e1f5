package com.lanrerio.forbes.data.entity

/**
 * 我的评论, with the news it was made on.
 */
class MyCommentItemEntity(
    val id: Int = 0,
    val content_id: Int = 0,
    val content_type: Int = 0,
    val is_deleted_content: Int = 0,
    val is_delete: Int = 0,
    val content: String = "",
    val content_title: String = "",
    val approves_desc: String = "",
    val approve_count: Int = 0,
    val user_avatar_url: String? = null,
    val content_image_urls: List<String>? = null
)
