/*
 * Wraps the real-time finance items; empty list by default.
 */
package com.lanrerio.forbes.data.entity

class NewsRealTimeEntity(val list: List<NewsRealTimeItemEntity> = emptyList())
