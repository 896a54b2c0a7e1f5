/*
 * Wraps the followers; the constructor default is an empty list.
 */
package com.lanrerio.forbes.data.entity

class FansListEntity(val list: List<FansItemEntity> = emptyList())
