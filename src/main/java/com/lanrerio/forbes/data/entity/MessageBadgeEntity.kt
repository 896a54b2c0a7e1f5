/*
 * Two unread counts, user messages and resource applies, zero by default.
 */
package com.lanrerio.forbes.data.entity

class MessageBadgeEntity(val user_message: Int = 0, val resource_group_apply: Int = 0)
