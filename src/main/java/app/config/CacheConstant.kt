/*
 * Collects the string keys used to store and read cached values such as the token, user id and
 * data, search history, autoplay state, oaid, and first-launch and privacy flags.
 */
package app.config

object CacheConstant {
    const val TOKEN_INFO: String = "token_info"
    const val USER_ID: String = "user_id"
    const val USER_DATA: String = "user_data"
    const val NEWS_SEARCH_HISTORY: String = "news_search_history"
    const val AUTO_PLAY_STATUS: String = "auto_play_status" //自动播放状态
    const val OAID: String = "oaid"
    const val IS_FIRST: String = "is_first"

    //隐私是否同意
    const val IS_USER_PRIVACY: String = "userPrivacy"
    const val IS_REPORT_PUSH_ID: String = "is_report_push_id"

    //用于引导卡片显示用
    const val GUIDE_TAG: String = "guide_1.1"
}
