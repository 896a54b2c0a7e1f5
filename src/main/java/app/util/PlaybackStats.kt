/*
 * Keeps daily playback counters in SpStorage under the key plus "_count", "_reached" and
 * "_reported", and keeps start times in memory only. The day's key starts with "play_" and ends
 * with today's date in yyyyMMdd form, so each day begins with fresh values.
 */
package app.util

/**
 * 视频观看统计, 按天记录: 进度回调次数 (达到 target 记为完成), 以及观看满 playedTime 后的上报标记
 */
object PlaybackStats {
    /**
     * Lives only in memory, so a process restart forgets start times, and durationOf then returns
     * 0.
     */
    private val startedAt = HashMap<String, Long>()

    fun currentKey(): String = "play_" + DateUtil.format(System.currentTimeMillis(), "yyyyMMdd")

    fun getTarget(): Int = 100

    fun getCount(key: String): Int = SpStorage.getInt("${key}_count")

    fun increase(key: String) = SpStorage.putInt("${key}_count", getCount(key) + 1)

    fun isReached(key: String): Boolean = SpStorage.getBoolean("${key}_reached")

    fun markReached(key: String) = SpStorage.putBoolean("${key}_reached", true)

    fun isReported(key: String): Boolean = SpStorage.getBoolean("${key}_reported")

    fun markReported(key: String) = SpStorage.putBoolean("${key}_reported", true)

    fun markStarted(key: String) {
        // getOrPut keeps the first start time, so calling this again does not restart the timing.
        startedAt.getOrPut(key) { System.currentTimeMillis() }
    }

    /**
     * 需要观看的时长 (毫秒)
     */
    fun playedTime(): Long = 30_000L

    /**
     * 自 markStarted 起已观看的时长 (毫秒)
     */
    fun durationOf(key: String): Long = startedAt[key]?.let { System.currentTimeMillis() - it } ?: 0L

    fun browseRecords(): String = currentKey()

    /**
     * The "vip_" prefix gives the same day's counters their own keys.
     */
    fun vipIssueRecords(): String = "vip_" + currentKey()

    /**
     * Resets the stored values and forgets the start time, but leaves the stored keys in place.
     */
    fun clear(key: String) {
        SpStorage.putInt("${key}_count", 0)
        SpStorage.putBoolean("${key}_reached", false)
        SpStorage.putBoolean("${key}_reported", false)
        startedAt.remove(key)
    }
}
