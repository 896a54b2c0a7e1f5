/*
 * A channel id and key pair; both default to zero and empty.
 */
package com.lanrerio.forbes.data.entity

class ChannelEntity(val channel_id: Int = 0, val channel_key: String = "")
