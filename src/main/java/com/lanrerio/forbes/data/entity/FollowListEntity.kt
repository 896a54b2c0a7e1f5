/*
 * Wraps the followed users; the constructor default is an empty list.
 */
package com.lanrerio.forbes.data.entity

class FollowListEntity(val list: List<FollowItemEntity> = emptyList())
