/*
 * Wraps the ranking entries; the constructor default is an empty list.
 */
package com.lanrerio.forbes.data.entity

class ForbesListEntity(val list: List<ForbesItemEntity> = emptyList())
