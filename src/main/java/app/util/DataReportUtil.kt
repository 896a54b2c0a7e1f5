/*
 * Records usage events through a repository and uploads them, logging each outcome. addData and
 * addDataReport start a separate coroutine for each event. startReport runs a loop that adds an
 * "app_use_time" event and then uploads, every 60 seconds. destroyReport stops that loop and
 * uploads once more. The repository is fetched from the application's Hilt entry point on first
 * use, so App.context must be ready before any call.
 */
package app.util

import app.data.DataReportRepositoryImpl
import app.di.RepositoryEntryPoint
import com.lanrerio.forbes.app.App
import com.lanrerio.forbes.data.entity.NetworkResult
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object DataReportUtil {
    private const val TAG = "DataReportUtil"
    /**
     * Holds the loop started by startReport so that a restart or destroyReport can cancel it.
     */
    private var reportJob: Job? = null
    private val dataReportRepositoryImpl: DataReportRepositoryImpl by lazy {
        EntryPointAccessors.fromApplication(
            App.context,
            RepositoryEntryPoint::class.java
        ).dataReportRepositoryImpl()
    }

    private suspend fun addDataNow(
        act: String,
        act_grp: String = "",
        uniqueId: String = "",
        ext1: String = "",
        ext2: String = ""
    ) {
        // Success(false) and Failure both log a failure; any other NetworkResult case logs
        // nothing.
        return dataReportRepositoryImpl.addData(act, act_grp, uniqueId, ext1, ext2).collect { result ->
            if (result is NetworkResult.Success) {
                if (result.value) {
                    JsLogger.log(TAG, "添加成功")
                } else {
                    JsLogger.log(TAG, "添加失败")
                }
            }

            if (result is NetworkResult.Failure) {
                JsLogger.log(TAG, "添加失败:" + (result.throwable?.message ?: ""))
            }
        }
    }

    fun addData(act: String, group: String = "", uniqueId: String = "", ext1: String = "", ext2: String = "") = addDataReport(act, group, uniqueId, ext1, ext2)

    fun addDataReport(
        act: String,
        act_grp: String = "",
        uniqueId: String = "",
        ext1: String = "",
        ext2: String = ""
    ) {
        // Each call creates a new, unowned scope, so callers can neither cancel nor await the
        // write.
        CoroutineScope(Dispatchers.Default).launch {
            addDataNow(act, act_grp, uniqueId, ext1, ext2)
        }
    }

    fun destroyReport() {
        reportJob?.cancel()
        // Runs on its own scope, so the final upload is not affected by the cancel above.
        CoroutineScope(Dispatchers.IO).launch {
            reportData()
        }
    }

    suspend fun reportData() {
        // Upstream errors are only printed, so they do not reach the caller or end the loop in
        // startReport.
        dataReportRepositoryImpl.reportData().catch { e ->
            e.printStackTrace()
        }.collect { result ->
            when (result) {
                0 -> {
                    JsLogger.log(TAG, "无数据上报")
                }

                1 -> {
                    JsLogger.log(TAG, "上报成功")
                }

                else -> {
                    JsLogger.log(TAG, "上报失败")
                }
            }
        }
    }

    fun startReport() {
        reportJob?.cancel()
        reportJob = CoroutineScope(Dispatchers.IO).launch {
            // 每60秒累加, App用了多久
            delay(60 * 1000)
            // The loop stops only when reportJob is cancelled. Because of the first delay, a
            // session shorter than a minute adds no usage event.
            while (true) {
                addDataNow("app_use_time")
                reportData()
                delay(60 * 1000)
            }
        }
    }
}
