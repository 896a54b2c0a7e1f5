/*
 * Turns millisecond timestamps into display text: relative labels for recent times in the current
 * year, date patterns otherwise, and minutes:seconds for durations; convertDate compares Calendar
 * fields and falls back to format.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具类
 */
object DateUtil {

    /**
     * 毫秒转化为刚刚 、xx分钟前 、HH:mm 、xx天前、MM-dd、yyyy-MM-dd
     */
    fun convertDate(timeInMillis: Long): String {
        val current = Calendar.getInstance()
        val today = Calendar.getInstance()
        today.timeInMillis = timeInMillis
        // Different years always get the full date, even one day apart, such as Dec 31 seen on Jan
        // 1.
        return if (current.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            val dayDiff = current.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            when {
                dayDiff == 0 -> {
                    val currentHour = current.get(Calendar.HOUR_OF_DAY)
                    val todayHour = today.get(Calendar.HOUR_OF_DAY)
                    if (currentHour == todayHour) {
                        val currentMinutes = current.get(Calendar.MINUTE)
                        val todayMinutes = today.get(Calendar.MINUTE)
                        // Now 10:05 and time 10:02 give 3分钟前; a time later in the same hour gives
                        // 刚刚.
                        if (currentMinutes <= todayMinutes) "刚刚" else "${currentMinutes - todayMinutes}分钟前"
                    } else {
                        // Only the hours are compared, so 09:59 seen at 10:01 shows as 09:59, not
                        // as minutes ago.
                        format(timeInMillis, "HH:mm")
                    }
                }
                // A later day (a clock ahead) shows its date.
                dayDiff < 0 -> format(timeInMillis, "MM-dd")
                // One to seven days back, so a time three days earlier gives 3天前.
                dayDiff <= 7 -> { "${dayDiff}天前" }
                else -> format(timeInMillis, "MM-dd")
            }
        } else {
            format(timeInMillis, "yyyy-MM-dd")
        }
    }

    /**
     * 格式化时间
     */
    fun format(time: Long, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(time))

    /**
     * Passes straight through to format.
     */
    fun formatTime(time: Long, format: String): String = format(time, format)

    fun isToDay(time: Long): Boolean {
        val current = Calendar.getInstance()
        val today = Calendar.getInstance()
        today.setTimeInMillis(time)
        // Same year and day of year, both in the default time zone.
        return current.get(Calendar.YEAR) == today.get(Calendar.YEAR) && current.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

    }

    /**
     * 时间转化
     */
    fun convertVideoTime(time: Long): String {
        //时间换算
        var duration = time / 1000

        val ss = duration % 60

        // Minutes are not wrapped into hours, so 3725000 ms gives 62:05.
        val mm = duration / 60

        //格式输出
        val ssStr = String.format("%02d", ss)
        val mmStr = String.format("%02d", mm)
        return "$mmStr:$ssStr"
    }
}
