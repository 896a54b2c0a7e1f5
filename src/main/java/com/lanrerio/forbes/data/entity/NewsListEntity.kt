/*
 * Wraps news items; unlike the other wrappers, contents may be null.
 */
package com.lanrerio.forbes.data.entity

class NewsListEntity(val contents: List<NewsItemEntity>? = null)
