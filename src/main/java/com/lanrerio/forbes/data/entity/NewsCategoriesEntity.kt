/*
 * Wraps the news categories; the constructor default is empty.
 */
package com.lanrerio.forbes.data.entity

class NewsCategoriesEntity(val list: List<CategoriesItemEntity> = emptyList())
