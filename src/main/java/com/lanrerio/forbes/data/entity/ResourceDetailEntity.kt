package com.lanrerio.forbes.data.entity

/**
 * 资源详情; end_at 0 means no deadline. contact_type 1 phone, 2 wechat, otherwise email.
 */
class ResourceDetailEntity(
    val user_id: Int = 0,
    val avatar_url: String? = null,
    val name: String = "",
    val created_at: Long = 0,
    val end_at: Long = 0,
    val pv: Int = 0,
    val title: String = "",
    val detail: String = "",
    val type: Int = 0,
    val label_arr: List<String> = emptyList(),
    val is_allow: Boolean = false,
    val is_self: Boolean = false,
    val is_apply: Boolean = false,
    val today_apply_last_count: Int = 0,
    val contact_type: Int = 0,
    val contact: String = ""
)
