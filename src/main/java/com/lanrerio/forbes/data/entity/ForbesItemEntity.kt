package com.lanrerio.forbes.data.entity

/**
 * 榜单条目
 */
class ForbesItemEntity(val id: Int = 0, val category_id: Int = 0, val name: String = "")
