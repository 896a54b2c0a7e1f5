package com.lanrerio.forbes.data.entity

/**
 * 荐读
 */
class RecommendReadItemEntity(
    val content_id: Int = 0,
    val is_deleted_content: Int = 0,
    val content_title: String = "",
    val content_author_name: String = "",
    val content_image_urls: List<String>? = null
)
