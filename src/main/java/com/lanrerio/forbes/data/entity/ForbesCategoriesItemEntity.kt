/*
 * A ranking category with its id, name and list of years.
 */
package com.lanrerio.forbes.data.entity

class ForbesCategoriesItemEntity(val id: Int = 0, val name: String = "", val years: List<Int> = emptyList())
