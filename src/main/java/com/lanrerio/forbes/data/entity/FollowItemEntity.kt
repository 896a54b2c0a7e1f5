/*
 * A followed user; cancelFollow is local state, not part of the constructor, and starts false.
 */
package com.lanrerio.forbes.data.entity

class FollowItemEntity(
    val user_id: Int = 0,
    val avatar_url: String? = null,
    val name: String = "",
    val brief_introduction: String = "",
    val is_fans: Int = 0            //1 互相关注
) {
    // Set on this device once the follow is cancelled
    var cancelFollow = false
}
