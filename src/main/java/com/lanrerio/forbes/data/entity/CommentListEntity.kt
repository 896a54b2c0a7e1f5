/*
 * One comment page with the timestamp and filtered ids that the next request continues from.
 */
package com.lanrerio.forbes.data.entity

class CommentListEntity(
    val comments: List<CommentItemEntity> = emptyList(),
    val last_timestamp: Long = 0,
    val filter_ids: List<Int> = emptyList()
) {
    // Filled in from the request by NewsCommentViewModel
    var paginate: CommentPaginateEntity? = null
}
