/*
 * A follower row; is_follow is a var, so it can change in place.
 */
package com.lanrerio.forbes.data.entity

class FansItemEntity(
    val user_id: Int = 0,
    val avatar_url: String? = null,
    val name: String = "",
    val brief_introduction: String = "",
    var is_follow: Int = 0          //1 已回关
)
