/*
 * Pairs a news id with its comment count; both are required.
 */
package com.lanrerio.forbes.data.entity

class CommentNumberEntity(val newsId: Int, val commentNumber: Int)
