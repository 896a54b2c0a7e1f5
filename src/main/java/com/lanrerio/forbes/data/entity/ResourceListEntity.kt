/*
 * Wraps the resource circle items; empty list by default.
 */
package com.lanrerio.forbes.data.entity

class ResourceListEntity(val list: List<ResourceItemEntity> = emptyList())
