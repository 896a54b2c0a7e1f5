/*
 * Wraps the ranking categories in a mutable ArrayList, empty by default.
 */
package com.lanrerio.forbes.data.entity

class ForbesCategoriesEntity(val list: ArrayList<ForbesCategoriesItemEntity> = arrayListOf())
