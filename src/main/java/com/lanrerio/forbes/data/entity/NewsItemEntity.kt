/*
 * A news row used three ways: Room stores it in news_list with id as the key, the list adapter
 * reads itemType to pick a layout, and the @Ignore fields carry extras that are never written to
 * the table.
 */
package com.lanrerio.forbes.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 新闻; NewsDaoImpl builds it with the no-arg constructor and the setters. Times are in seconds.
 */
@Entity(tableName = "news_list")
class NewsItemEntity : MultiItemEntity {
    var title = ""
    var display_type = 0            //0 文字, 1 右图, 3 大图
    var content_type = 0            //2 视频
    var author_name = ""
    var source_name = ""
    var source_url = ""
    var commentsCount = 0
    var pv = 0L
    @PrimaryKey
    var id = 0
    var image_urls: List<String>? = null
    var published_at = 0L
    var time = 0L                   //列表游标
    var insert_time = 0L            //浏览历史时间
    var fav = false
    var recommendRead = false
    var brief = ""
    /**
     * Embedded columns are inlined into news_list; a row where all of them are null loads video as
     * null.
     */
    @Embedded
    var video: VideoItemEntity? = null
    /**
     * Rows loaded from the database come back with these fields at their defaults.
     */
    @Ignore
    var is_read = false
    @Ignore
    var highlight: Highlight? = null //搜索高亮
    @Ignore
    var share: ShareInfoEntity? = null

    /**
     * The list layout: a video always takes the video row, other items their display_type.
     */
    override val itemType: Int
        get() = if (content_type == 2) 2 else display_type

    class Highlight(val title: String? = null, val author_name: String? = null)
}
