/*
 * Pages through the user's notifications twenty at a time and publishes each page as a mutable
 * list with a refresh flag.
 */
package com.lanrerio.forbes.ui.me.notify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.MessageItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 消息通知; 服务端在列出时标为已读
 */
@HiltViewModel
class NotifyViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private var page = 1

    private val messageLiveData = MutableLiveData<Pair<Boolean, MutableList<MessageItemEntity>>>()

    fun messageLiveData(): LiveData<Pair<Boolean, MutableList<MessageItemEntity>>> = messageLiveData

    fun pageSize() = 20

    fun loadMessages(isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh sets page to 1 and load more adds one before the request. Example: page 2
            // becomes 3, and if 3 fails the catch returns it to 2.
            if (isRefresh) page = 1 else page++
            repositoryImpl.messageList(page, pageSize())
                .catch {
                    handleError(it)
                    if (!isRefresh) page--
                }
                .collect { messageLiveData.value = Pair(isRefresh, it) }
        }
    }
}
