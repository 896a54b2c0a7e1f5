/*
 * Wraps the recommended-read items; empty list by default.
 */
package com.lanrerio.forbes.data.entity

class RecommendReadEntity(val list: List<RecommendReadItemEntity> = emptyList())
