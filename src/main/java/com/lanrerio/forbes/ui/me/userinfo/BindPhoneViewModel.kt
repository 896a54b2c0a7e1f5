/*
 * Sends an SMS code to a phone and then submits that phone and code to the repository for binding.
 * Both calls run in viewModelScope, share one loading flag that is switched on when the flow
 * starts and off when it completes, and publish results through two LiveData fields.
 */
package com.lanrerio.forbes.ui.me.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.EmptyEntity
import com.lanrerio.forbes.data.entity.NetworkResult
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class BindPhoneViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    /**
     * Set only when sendSms gets a NetworkResult.Success, which carries the value.
     */
    val sendSmsLiveData = MutableLiveData<EmptyEntity>()
    /**
     * Takes each Boolean the repository's bindPhone flow emits.
     */
    val bindPhoneLiveData = MutableLiveData<Boolean>()

    /**
     * 绑定手机号
     */
    fun bindPhone(phone: String, code: String) {
        viewModelScope.launch {
            // Only the "sms" mode, phone and code are passed; the three other arguments are left
            // empty.
            repositoryImpl.bindPhone("sms", "", "", "", phone, code)
                .onStart { setBindPhoneLoading(true) }
                .onCompletion { setBindPhoneLoading(false) }
                .catch { onError(it) }
                .collect { bindPhoneLiveData.value = it }
        }
    }

    /**
     * 发送短信验证码
     */
    fun sendSms(phone: String) {
        viewModelScope.launch {
            repositoryImpl.sendSms(phone)
                .onStart { setBindPhoneLoading(true) }
                .onCompletion { setBindPhoneLoading(false) }
                .collect { result ->
                    if (result is NetworkResult.Success) sendSmsLiveData.value = result.value
                    // Send failures arrive as Failure values rather than thrown errors, so this
                    // flow has no catch step and reports the throwable here instead.
                    if (result is NetworkResult.Failure) onError(result.throwable)
                }
        }
    }
}
