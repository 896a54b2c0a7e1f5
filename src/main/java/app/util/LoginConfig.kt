/*
 * Maps the SIM operator code to a carrier number for login.
 */
package app.util

import android.content.Context
import android.telephony.TelephonyManager

object LoginConfig {
    /**
     * SIM 卡运营商: 1 移动, 2 联通, 3 电信, 其他 0
     */
    fun getOperatorType(): Int {
        val tm = AppUtil.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The code must match exactly, so "46003" gives 3. Any unlisted code, including an empty
        // one, gives 0.
        return when (tm.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }
}
