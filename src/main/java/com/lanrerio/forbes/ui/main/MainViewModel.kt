/*
 * Holds the main screen's background requests. Unread counts are broadcast on an event bus instead
 * of kept in LiveData, sign-in results go to signLiveData, and the usage-time report is sent with
 * its reply ignored. Each call launches its own coroutine in viewModelScope, which ends when the
 * view model is cleared.
 */
package com.lanrerio.forbes.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.data.entity.MessageBadgeNumberEntity
import com.lanrerio.forbes.data.entity.SignResultEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 首页: 未读角标, 每日签到, 使用时长上报
 */
@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val signLiveData = MutableLiveData<SignResultEntity>()

    // The badge counts go to MainActivity, ResourceFragment and ResourceManagerActivity alike.
    fun unReadMessage() {
        viewModelScope.launch {
            repositoryImpl.unReadMessage().catch { handleError(it) }.collect {
                // Posting under message_badge_data reaches every observer of that key, so
                // listeners must use the same key and entity type.
                LiveEventBus.get<MessageBadgeNumberEntity>("message_badge_data")
                    .post(MessageBadgeNumberEntity(it.user_message, it.resource_group_apply))
            }
        }
    }

    // The server refuses a second sign-in on the same day, and then nothing shows.
    fun sign() {
        viewModelScope.launch {
            repositoryImpl.sign().catch { handleError(it) }.collect { signLiveData.value = it }
        }
    }

    fun reportData() {
        viewModelScope.launch {
            // The empty collect only starts the request; the reply is dropped and failures go to
            // handleError.
            repositoryImpl.useTimeReport().catch { handleError(it) }.collect {}
        }
    }
}
