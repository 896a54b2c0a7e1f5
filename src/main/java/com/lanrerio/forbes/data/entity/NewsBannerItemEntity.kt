package com.lanrerio.forbes.data.entity

/**
 * 轮播图; a tap goes to NavigatorHelper with the action fields.
 */
class NewsBannerItemEntity(
    val id: Int = 0,
    val title: String = "",
    val image_url: String? = null,
    val action_type: Int = 0,
    val action_url: String? = null,
    val action_params: Map<String, Any>? = null
)
