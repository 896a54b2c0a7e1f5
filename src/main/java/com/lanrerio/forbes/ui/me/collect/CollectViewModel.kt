/*
 * Loads the user's favorites ten at a time and publishes each page with a flag that tells the
 * first page from an appended one. The page counter moves before the request is made.
 */
package com.lanrerio.forbes.ui.me.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.FavsItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 我的收藏
 */
@HiltViewModel
class CollectViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private var page = 1

    private val favsListLiveData = MutableLiveData<Pair<Boolean, List<FavsItemEntity>>>()

    fun getFavsListLiveData(): LiveData<Pair<Boolean, List<FavsItemEntity>>> = favsListLiveData

    fun getPageSize() = 10

    // first: 第一页; 加载更多失败时页码退回
    fun loadFavsList(first: Boolean) {
        viewModelScope.launch {
            // Example: page is 2, load more sets it to 3 and requests 3; if that fails, the catch
            // sets it back to 2, so the next load more asks for 3 again.
            if (first) page = 1 else page++
            repositoryImpl.favsList(page, getPageSize())
                .catch {
                    handleError(it)
                    if (!first) page--
                }
                .collect { favsListLiveData.value = Pair(first, it) }
        }
    }
}
