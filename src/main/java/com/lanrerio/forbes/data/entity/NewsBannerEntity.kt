/*
 * Wraps the banner items; the constructor default is an empty list.
 */
package com.lanrerio.forbes.data.entity

class NewsBannerEntity(val list: List<NewsBannerItemEntity> = emptyList())
