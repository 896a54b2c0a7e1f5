package com.lanrerio.forbes.data.entity

/**
 * Where a comment page ended, so the next page of the same thread can be asked for.
 */
class CommentPaginateEntity(
    val last_timestamp: Long,
    val ancestry_id: Int,
    val limit: Int,
    val count: Int,
    val filter_ids: List<Int>,
    val order_column: String
)
