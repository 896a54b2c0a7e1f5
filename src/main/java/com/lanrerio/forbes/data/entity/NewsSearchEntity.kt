/*
 * A search page: page, limit and the matched news items.
 */
package com.lanrerio.forbes.data.entity

class NewsSearchEntity(val page: Int = 0, val limit: Int = 0, val contents: List<NewsItemEntity> = emptyList())
