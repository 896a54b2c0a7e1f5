/*
 * Wraps the user's own comments; empty list by default.
 */
package com.lanrerio.forbes.data.entity

class MyCommentListEntity(val list: List<MyCommentItemEntity> = emptyList())
