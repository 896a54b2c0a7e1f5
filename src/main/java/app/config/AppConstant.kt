/*
 * Holds app-wide constants: integer news layout codes, string source tags for the news detail
 * page, string event keys, and option lists that pair a Chinese display label with a numeric code.
 * One mutable flag, isFirst, is also kept here and lives only in memory.
 */
package app.config

object AppConstant {
    const val NEWS_HOT_ID: Int = -1

    //----------新闻类型----------
    /**
     * 图文类型：单图
     */
    const val TYPE_NEWS_TEXT: Int = 0
    /**
     * 大头图类型
     */
    const val TYPE_NEWS_BIG_IMAGE: Int = 1
    /**
     * 新闻图标类型：小尾图
     */
    const val TYPE_NEWS_END_IMAGE: Int = 2
    /**
     * 视频类型
     */
    const val TYPE_VIDEO: Int = 3


    //----------新闻详情页来源----------
    const val FROM_HOT: String = "hot"
    const val FROM_BANNER: String = "banner"
    const val FROM_REAL_TIME: String = "real-time"
    const val FROM_CATEGORY: String = "category"
    const val FROM_DEFAULT: String = "content"


    //----------事件标识----------
    //首页列表数据
    const val EVENT_NEWS_LIST_REFRESH: String = "news_list_refresh"

    //首页视频列表数据
    const val EVENT_VIDEO_LIST_REFRESH: String = "video_list_refresh"

    //刷新视频
    const val EVENT_REFRESH_VIDEO_VISIBLE: String = "refresh_video_visible_item"

    //刷新用户状态
    const val EVENT_USER_STATUS_REFRESH: String = "user_status_refresh"

    //发布资源成功
    const val EVENT_RESOURCE_PUBLISH: String = "resource_publish"

    //消息角标数据
    const val EVENT_MESSAGE_BADGE_DATA: String = "message_badge_data"

    /**
     * This string differs from EVENT_MESSAGE_BADGE_DATA, so an event sent under one key is
     * separate from an event sent under the other.
     */
    const val EVENT_MESSAGE_BADGE_REFRESH: String = "message_badge_refresh"

    //新闻评论数更新
    const val EVENT_NEWS_COMMENT_REFRESH: String = "news_comment_refresh"


    //----------其他Tag----------
    //主 Tab 二次选中
    const val MAIN_TAB_RESELECT: String = "main_tab_reselect"

    /**
     * Kept only in this object's memory, so it is true again after every process restart until
     * something sets it.
     */
    private var firstLaunch: Boolean = true

    /**
     * Reads and writes firstLaunch directly, with no other side effect.
     */
    var isFirst: Boolean
        get() = firstLaunch
        set(value) {
            firstLaunch = value
        }

    /**
     * Each pair is a display label and its numeric code, with codes 1 to 11 in list order. The
     * list is a mutable shared object, so any change to it is seen by every reader in the process.
     */
    val RESOURCE_TRADES: MutableList<Pair<String, Int>> = mutableListOf<Pair<String, Int>>(
        Pair("综合性", 1),
        Pair("资讯", 2),
        Pair("泛娱乐", 3),
        Pair("社交社区", 4),
        Pair("视频&直播", 5),
        Pair("电商", 6),
        Pair("o2o", 7),
        Pair("教育", 8),
        Pair("内容", 9),
        Pair("国际互联网", 10),
        Pair("其他或工具", 11)
    )

    /**
     * Two options: the label for code 1 and the label for code 2.
     */
    val RESOURCE_TYPES: MutableList<Pair<String, Int>> = mutableListOf<Pair<String, Int>>(
        Pair("需求", 1),
        Pair("资源", 2)
    )

    /**
     * Codes 1 to 3, one for each contact method label.
     */
    val RESOURCE_CONTACT: MutableList<Pair<String, Int>> = mutableListOf<Pair<String, Int>>(
        Pair("手机号", 1),
        Pair("微信", 2),
        Pair("邮箱", 3)
    )
}
