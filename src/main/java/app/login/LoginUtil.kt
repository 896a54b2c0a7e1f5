/*
 * Keeps the app's login state in a process-wide object and reacts to its changes. loginLiveData is
 * the hub: toLogin sets it to true after a successful one-click verification, and cleanLoginInfo
 * sets it to false. The observer registered in init then either refreshes the user info and
 * reports the push client id, or zeroes the message badge. logout always ends in cleanLoginInfo,
 * whether or not the server call succeeds. preVerifyTime is shared state: cleanLoginInfo and the
 * init observer write it, and toLogin reads it to decide whether to show the auth page up front.
 */
package app.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.data.network.NetworkUtil
import app.data.RepositoryImpl
import app.di.RepositoryEntryPoint
import app.ui.me.UserInfoUtil
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.JsLogger
import app.util.PlaybackStats
import app.util.SpStorage
import app.util.ToastUtils
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.secverify.ResultCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyResultCallback
import com.lanrerio.forbes.app.App
import com.lanrerio.forbes.data.entity.MessageBadgeNumberEntity
import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.UserInfoEntity
import com.lanrerio.forbes.ui.login.LoginActivity
import com.lanrerio.forbes.ui.login.OtherLoginCallbackActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

object LoginUtil {
    private const val TAG = "LoginUtil"

    // 预验证时间
    var preVerifyTime = 0L

    val loginLiveData = MutableLiveData<Boolean>()

    val userInfoLiveData = MutableLiveData<UserInfoEntity>()

    /**
     * observeForever must be called on the main thread, so it is launched on Dispatchers.Main. The
     * observer is never removed, so it lives as long as this object.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            loginLiveData.observeForever { isLoggedIn ->
                if (!isLoggedIn) {
                    // A logged-out state clears both badge counts for any bus subscribers.
                    LiveEventBus.get<MessageBadgeNumberEntity>("message_badge_data")
                        .post(MessageBadgeNumberEntity(0, 0))
                    return@observeForever
                }
                // Resetting to 0 makes the next toLogin treat the pre-verification as stale and
                // show the auth page first.
                preVerifyTime = 0
                refreshUserInfo()
                // 调用上报数据
                CoroutineScope(Dispatchers.Main).launch {
                    PushManager.getInstance().getClientid(App.context)?.let {
                        if (it.isNotEmpty()) {
                            // The report runs only for a non-null, non-empty client id. It is
                            // retried up to five times, then the parsed error is logged, and the
                            // stored flag is set only on success.
                            repositoryImpl.reportPushId(it)
                                .retry(5)
                                .catch { e -> JsLogger.log(TAG, NetworkUtil.parseError(e).message) }
                                .collect {
                                    JsLogger.log(TAG, "推送ID上报成功")
                                    SpStorage.putBoolean(
                                        "is_report_push_id",
                                        true
                                    )
                                }
                        }
                    }

                    // Runs after the push-id collection finishes, whether or not an id was
                    // reported.
                    DataReportUtil.reportData()
                }
            }
        }
    }

    // Repository 单例实例
    private val repositoryImpl: RepositoryImpl by lazy {
        // Resolved through the Hilt entry point on first use, not when the object is created.
        EntryPointAccessors.fromApplication(
            App.context,
            RepositoryEntryPoint::class.java
        ).repositoryImpl()
    }

    // 用户协程
    private var loginJob: Job? = null


    /**
     * 清除登录数据
     */
    fun cleanLoginInfo() {
        // Setting loginLiveData to false here triggers the init observer, which zeroes the badge.
        CoroutineScope(Dispatchers.Main).launch {

            // 清理用户信息
            UserInfoUtil.clearUserInfo()
            // 重置浏览记录
            PlaybackStats.clear(PlaybackStats.browseRecords())
            // 重置观看vip期刊
            PlaybackStats.clear(PlaybackStats.vipIssueRecords())
            // 预验证
            SecVerify.preVerify(ResultCallback<Void> { callback ->
                callback.onComplete {
                    // Recording the time lets a toLogin call within the next hour skip showing the
                    // auth page before verifying.
                    preVerifyTime = System.currentTimeMillis()
                }
            })
            loginLiveData.value = false
            SpStorage.putBoolean("is_report_push_id", false)
            JsLogger.log(TAG, "退出数据已清除")
        }
    }

    /**
     * 跳转第三方登录
     * @param activity 当前Activity
     * @param type 登录类型  0 微信   1 微博
     */
    fun jumpOtherLogin(activity: Activity, type: Int) {
        // 检查应用是否安装
        if (!UMShareAPI.get(activity).isInstall(
                activity, when (type) {
                    // Type 0 maps to WeChat; any other value is treated as Weibo.
                    0 -> SHARE_MEDIA.WEIXIN
                    else -> SHARE_MEDIA.SINA
                }
            )
        ) {
            ToastUtils.show("请先安装应用")
            return
        }

        OtherLoginCallbackActivity.startAction(activity, type)

    }

    /**
     * 执行退出登录
     */
    fun logout() {
        // 启动协程
        CoroutineScope(Dispatchers.Main).launch {
            // 退出登录
            repositoryImpl.logout()
                .catch { }
                .onCompletion { cleanLoginInfo() }
                .collect {
                    // Errors are swallowed, and onCompletion runs on success, failure or
                    // cancellation, so local data is cleared even when the server logout fails.
                    JsLogger.log(TAG, "退出成功")
                }
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        CoroutineScope(Dispatchers.Main).launch {
            // Up to five retries; on final failure the error is dropped and userInfoLiveData keeps
            // its old value.
            repositoryImpl.getUserInfo()
                .retry(5)
                .catch { }
                .collect {
                    UserInfoUtil.setUserId(it.user_id)
                    // The whole entity is cached as JSON under "user_data"; postValue delivers it
                    // on the main thread.
                    SpStorage.putString(
                        "user_data", Gson().toJson(it)
                    )
                    userInfoLiveData.postValue(it)
                }
        }
    }

    /**
     * 手机号登录
     */
    fun toLogin(activity: Activity) {
        // 显示授权页
        if ((System.currentTimeMillis() - preVerifyTime) > 60 * 1000 * 60) {
            // 60 * 1000 * 60 is 3,600,000 ms. After a login, preVerifyTime is 0, so the elapsed
            // time is always larger and the page is shown.
            AuthPageHelper.show(activity)
        }
        // 设置授权页回调
        SecVerify.setAdapterClass(VerifyLoginAdapter::class.java)
        // 一键登录
        SecVerify.verify(VerifyResultCallback { callback ->

            callback.onComplete { data ->
                // 取消可能存在的旧任务
                loginJob?.cancel()
                // 创建新的登录任务
                loginJob = CoroutineScope(Dispatchers.Main).launch {
                    // Any earlier job is cancelled first, so only the latest verification result
                    // updates the login state.
                    repositoryImpl.verifyLogin(data.opToken, data.token, data.operator)
                        .onStart {
                            AuthPageHelper.show(activity)
                        }
                        .onCompletion {
                            // Runs on every outcome, so both the helper page and the SDK's auth
                            // page close even if the request fails.
                            AuthPageHelper.dismiss()
                            // 结束掉授权页
                            SecVerify.finishOAuthPage()
                        }
                        .collect { result ->
                            when (result) {
                                is NetworkResult.Success -> {
                                    // Triggers the init observer, which refreshes the user info
                                    // and reports the push id.
                                    loginLiveData.value = true
                                    ToastUtils.show("登录成功")
                                }

                                is NetworkResult.Failure -> {
                                    // 显示错误信息
                                    ToastUtils.show(NetworkUtil.parseError(result.throwable).message)
                                }
                            }
                        }
                }
            }

            callback.onOtherLogin {
                // Choosing another login method is only logged here.
                JsLogger.log(TAG, "onOtherLogin")
            }

            callback.onCancel {
                AuthPageHelper.dismiss()
            }

            // On a verification failure, the helper page is dismissed and the user falls back to
            // the regular LoginActivity screen.
            callback.onFailure { e ->
                JsLogger.log(TAG, e.message.toString())
                AuthPageHelper.dismiss()
                activity.startActivity(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        })
    }

}
