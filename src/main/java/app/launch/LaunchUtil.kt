/*
 * Obtains a device uuid and then a channel key from the repository, saving each in SpStorage so
 * later launches skip steps already done. deviceRegister is the entry point, and getChannel runs
 * only once a uuid is stored. Each failed attempt waits, then calls its method again in a new IO
 * coroutine, and both steps share retryIndex to pick the wait.
 */
package app.launch

import app.di.RepositoryEntryPoint
import app.util.JsLogger
import app.util.SpStorage
import com.lanrerio.forbes.app.App
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ChannelEntity
import com.lanrerio.forbes.data.entity.DeviceRegisterEntity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

object LaunchUtil {
    private const val TAG = "LaunchUtil"
    /**
     * Resolved through the Hilt entry point on first use, so App.context must be set by then.
     */
    private val repositoryImpl: RepositoryImpl by lazy {
        val repositoryEntryPoint =
            EntryPointAccessors.fromApplication(App.context, RepositoryEntryPoint::class.java)
        repositoryEntryPoint.repositoryImpl()
    }
    /**
     * Position in retryTimeArray for the next wait; reset to 0 before channel fetching so its
     * retries start from the shortest delay.
     */
    private var retryIndex = 0
    /**
     * Waits in seconds; multiplied by 1000 for delay().
     */
    private var retryTimeArray: ArrayList<Long> = arrayListOf(5, 15, 30, 60, 3 * 60, 10 * 60, 60 * 60)

    fun deviceRegister() {
        val uuidString = SpStorage.getString("uuid")
        if (uuidString.isEmpty()) {
            JsLogger.log(TAG,"开始设备注册")
            CoroutineScope(Dispatchers.IO).launch {
                // an error counts as an empty uuid, so it is retried too
                repositoryImpl.deviceRegister().debounce(100).catch {
                    emit(DeviceRegisterEntity())
                }.collect {
                    if (it.uuid.isNotEmpty()) {
                        JsLogger.log(TAG,"获取uuid成功" + it.uuid)
                        SpStorage.putString("uuid", it.uuid)
                        retryIndex = 0
                        getChannel()
                    } else {
                        JsLogger.log(TAG,"获取uuid失败 等待" + retryTimeArray[retryIndex] + "秒后重试")
                        delay(retryTimeArray[retryIndex] * 1000)
                        // The index stops at the last entry, so the first failure waits 5 s, the
                        // second 15 s, and the seventh and every later one 3600 s.
                        if (retryIndex < retryTimeArray.size - 1) {
                            retryIndex += 1
                        }
                        deviceRegister()
                    }
                }
            }
        } else {
            // With a uuid already stored, only a missing channel is fetched; when both exist
            // nothing runs.
            val channelString = SpStorage.getString("channel")
            if (channelString.isEmpty()) {
                retryIndex = 0
                getChannel()
            }
        }
    }

    private fun getChannel() {
        JsLogger.log(TAG,"开始获取渠道")
        CoroutineScope(Dispatchers.IO).launch {
            // an error counts as an empty channel, so it is retried too
            repositoryImpl.getChannel().debounce(100).catch {
                emit(ChannelEntity())
            }.collect {
                // Success needs both a nonzero id and a nonempty key, but only the key is stored.
                if (it.channel_id != 0 && it.channel_key.isNotEmpty()) {
                    JsLogger.log(TAG,"获取channel成功" + it.channel_key)
                    SpStorage.putString("channel", it.channel_key);
                } else {
                    JsLogger.log(TAG,"获取channel失败 等待" + retryTimeArray[retryIndex] + "秒后重试")
                    delay(retryTimeArray[retryIndex] * 1000)
                    if (retryIndex < retryTimeArray.size - 1) {
                        retryIndex += 1
                    }
                    getChannel()
                }
            }
        }
    }
}
