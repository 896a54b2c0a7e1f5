/*
 * Reads browsing history from the local database in pages of 20 on an IO thread and publishes each
 * page with a refresh flag. Unlike the server lists, page here counts the pages already delivered.
 */
package com.lanrerio.forbes.ui.me.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.NewsItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 浏览历史: 本地 news_list 表, 按浏览时间倒序分页
 */
@HiltViewModel
class NewsHistoryViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private val historyLiveData = MutableLiveData<Pair<Boolean, MutableList<NewsItemEntity>>>()

    /**
     * Zero-based: it is the number of pages delivered so far, so the offset is page times
     * pageSize.
     */
    private var page = 0

    fun historyLiveData(): LiveData<Pair<Boolean, MutableList<NewsItemEntity>>> = historyLiveData

    fun pageSize() = 20

    fun loadHistory(isRefresh: Boolean) {
        // The reset happens before launch, so a refresh always queries offset 0.
        if (isRefresh) page = 0
        viewModelScope.launch {
            // Example: after two pages, page is 2, so the query reads 20 rows from offset 40. A
            // null result becomes an empty list, and the query runs on Dispatchers.IO while
            // collect runs back in viewModelScope.
            flow { emit(repositoryImpl.database().getNewsListDao().query(pageSize(), page * pageSize()).orEmpty().toMutableList()) }
                .flowOn(Dispatchers.IO)
                .catch { handleError(it) }
                .collect {
                    // page only moves after a successful read, so a failed read tries the same
                    // offset again.
                    page++
                    historyLiveData.value = Pair(isRefresh, it)
                }
        }
    }
}
