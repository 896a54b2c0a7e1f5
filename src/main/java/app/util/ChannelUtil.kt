/*
 * Reads the channel from SpStorage, and an empty stored value gives "official".
 */
package app.util

import android.content.Context

object ChannelUtil {
    /**
     * 服务端下发的渠道 (LaunchUtil 存入), 没有时为默认渠道
     */
    fun getChannel(context: Context): String = SpStorage.getString("channel").ifEmpty { "official" }
}
