package com.lanrerio.forbes.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 新闻分类; id -1 is the fixed tab. The order of the parameters is the one NewsCategoryDaoImpl uses.
 */
@Entity(tableName = "news_category")
class CategoriesItemEntity(
    val name: String = "",
    var order: Int = 0,
    @PrimaryKey val id: Int = 0,
    val is_default: Boolean = false
)
