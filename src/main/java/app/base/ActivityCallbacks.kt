/*
 * Mirrors activity creation and destruction into ActivityStack and counts started activities, so
 * DataReportUtil's report runs only while at least one activity is started. The count lives in
 * this one instance, which is registered with the Application.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.DataReportUtil

/**
 * Keeps ActivityStack, and runs the use-time report while any activity is started.
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.instance.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the 0→1 step starts the report; a second started activity just raises the count
        // from 1 to 2.
        if (started++ == 0) DataReportUtil.startReport()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The report ends when the last started activity stops, and starts again on the next
        // start.
        if (--started == 0) DataReportUtil.destroyReport()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.instance.remove(activity)
    }
}
