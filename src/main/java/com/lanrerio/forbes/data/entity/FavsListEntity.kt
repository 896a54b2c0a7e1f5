/*
 * Wraps the favorites; the constructor default is an empty list.
 */
package com.lanrerio.forbes.data.entity

class FavsListEntity(val list: List<FavsItemEntity> = emptyList())
