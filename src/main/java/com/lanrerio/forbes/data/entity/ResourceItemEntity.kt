package com.lanrerio.forbes.data.entity

/**
 * 资源圈条目; type 1 需求, otherwise 资源. status is null outside "my resources".
 */
class ResourceItemEntity(
    val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val title: String = "",
    val avatar_url: String? = null,
    val is_identity: Boolean = false,
    val created_at: Long = 0,
    val pv: Int = 0,
    val label_arr: List<String> = emptyList(),
    val status: Int? = null,
    val status_desc: String = ""
)
