package com.lanrerio.forbes.data.entity

/**
 * 消息; a tap goes to NavigatorHelper with the action fields.
 */
class MessageItemEntity(
    val title: String = "",
    val content: String = "",
    val created_at: Long = 0,
    val action_type: Int = 0,
    val action_url: String = "",
    val action_params: Map<String, Any?>? = null
)
