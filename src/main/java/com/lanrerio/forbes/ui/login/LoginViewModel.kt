/*
 * Runs the login screen's network calls: it requests an SMS code, logs in with that code, and logs
 * in with a WeChat or Weibo token. Each call launches a coroutine in viewModelScope and collects a
 * Flow of NetworkResult from the injected repository. The SMS calls show loading at start and send
 * exceptions and Failure results to handleError. On Success they turn loading off and then either
 * publish the response or set LoginUtil.loginLiveData. The third-party calls skip loading and
 * report true or false on otherLoginCompleteLiveData.
 */
package com.lanrerio.forbes.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrerio.forbes.data.entity.EmptyEntity
import com.lanrerio.forbes.data.entity.NetworkResult
import app.base.BaseViewModel
import app.data.RepositoryImpl
import app.login.LoginUtil
import app.util.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoginViewModel
@Inject
constructor() : BaseViewModel() {
    // Hilt sets this after construction, so reading it before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    // Gets a value only on Success, so observers see nothing when sending fails.
    val sendSmsLiveData = MutableLiveData<EmptyEntity>()
    // Both third-party logins share this: true on Success, false on Failure or a thrown exception.
    val otherLoginCompleteLiveData = MutableLiveData<Boolean>()

    /**
     * 发送验证码
     */
    fun sendSms(phone: String) {
        // 使用ViewModel自带的作用域，ViewModel被回收后协程自动关闭
        viewModelScope.launch {
            repositoryImpl.sendSms(phone)
                .onStart { setLoadingState(true) }
                .catch { handleError(it) }
                .collect {
                    // Success and Failure are checked separately, so any other NetworkResult value
                    // reaches neither branch and is ignored.
                    if (it is NetworkResult.Success) {
                        setLoadingState(false)
                        // viewModelScope runs on the main thread, so setting value directly is
                        // allowed here.
                        sendSmsLiveData.value = it.value
                    }
                    if (it is NetworkResult.Failure) {
                        handleError(it.throwable)
                    }
                }
        }
    }

    /**
     * 短信登录
     */
    fun smsLogin(phone: String, code: String) {
        viewModelScope.launch {
            repositoryImpl.smsLogin(phone, code)
                .onStart { setLoadingState(true) }
                .catch { handleError(it) }
                .collect {
                    if (it is NetworkResult.Success) {
                        setLoadingState(false)
                        LoginUtil.loginLiveData.value = true
                    }
                    if (it is NetworkResult.Failure) {
                        handleError(it.throwable)
                    }
                }
        }
    }

    /**
     * 微信登录
     */
    fun wechatLogin(openid: String, accessToken: String) {
        viewModelScope.launch {
            repositoryImpl.wechatLogin(openid, accessToken)
                .catch { emit(NetworkResult.Failure(it)) }
                .collect {
                    if (it is NetworkResult.Success) {
                        otherLoginCompleteLiveData.value = true
                    }
                    if (it is NetworkResult.Failure) {
                        otherLoginCompleteLiveData.value = false
                        // If throwable or its message is null, this shows the text "null" instead
                        // of crashing.
                        ToastUtils.showError(it.throwable?.message.toString())
                    }
                }
        }
    }

    /**
     * 微博登录
     */
    fun weiboLogin(accessToken: String) {
        viewModelScope.launch {
            // Same flow as wechatLogin, but with only a token.
            repositoryImpl.weiboLogin(accessToken)
                .catch { emit(NetworkResult.Failure(it)) }
                .collect {
                    if (it is NetworkResult.Success) {
                        otherLoginCompleteLiveData.value = true
                    }
                    if (it is NetworkResult.Failure) {
                        otherLoginCompleteLiveData.value = false
                        ToastUtils.showError(it.throwable?.message.toString())
                    }
                }
        }
    }

}
