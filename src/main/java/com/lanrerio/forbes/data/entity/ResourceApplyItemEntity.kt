package com.lanrerio.forbes.data.entity

/**
 * 联系方式申请
 */
class ResourceApplyItemEntity(
    val id: Int = 0,
    val resource_group_id: Int = 0,
    val resource_group_type: Int = 0,
    val resource_group_title: String = "",
    val apply_user_id: Int = 0,
    val apply_user_name: String = "",
    val apply_user_avatar_url: String? = null,
    val created_at: Long = 0,
    var results: Int = 0            //0 待处理, 1 已发送, 2 已忽略
)
