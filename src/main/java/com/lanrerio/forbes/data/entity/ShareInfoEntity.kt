/*
 * Holds the title, desc, image url and link that ShareHelper's share methods take.
 */
package com.lanrerio.forbes.data.entity

class ShareInfoEntity(val title: String = "", val desc: String = "", val img_url: String = "", val url: String = "")
