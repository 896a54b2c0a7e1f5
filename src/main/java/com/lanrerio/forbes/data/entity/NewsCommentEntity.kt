/*
 * Wraps one comment, defaulting to a blank CommentItemEntity.
 */
package com.lanrerio.forbes.data.entity

class NewsCommentEntity(val comment: CommentItemEntity = CommentItemEntity())
