/*
 * Wraps the contact requests; the constructor default is an empty list.
 */
package com.lanrerio.forbes.data.entity

class ResourceApplyListEntity(val list: List<ResourceApplyItemEntity> = emptyList())
