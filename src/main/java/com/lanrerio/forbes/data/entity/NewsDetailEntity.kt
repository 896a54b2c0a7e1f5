/*
 * Wraps one news item, defaulting to a blank NewsItemEntity.
 */
package com.lanrerio.forbes.data.entity

class NewsDetailEntity(val content: NewsItemEntity = NewsItemEntity())
