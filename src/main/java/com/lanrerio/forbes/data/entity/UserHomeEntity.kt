package com.lanrerio.forbes.data.entity

/**
 * 用户主页; the counts head the collect, comment and recommend tabs.
 */
class UserHomeEntity(
    val name: String = "",
    val avatar_url: String? = null,
    val is_follow: Int = 0,
    val is_black: Int = 0,
    val favorites_count: Int = 0,
    val recommend_read_count: Int = 0,
    val comment_count: Int = 0
)
