package com.lanrerio.forbes.data.entity

/**
 * Unread counts posted on "message_badge_data".
 */
class MessageBadgeNumberEntity(val user_message: Int, val resource_group_apply: Int)
