/*
 * Pages through one user's recommended reads ten at a time and publishes each page with a refresh
 * flag. recommendListLiveData is public and mutable.
 */
package com.lanrerio.forbes.ui.me.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.RecommendReadItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 用户的荐读
 */
@HiltViewModel
class RecommendViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private var page = 1

    val pageSize = 10

    val recommendListLiveData = MutableLiveData<Pair<Boolean, List<RecommendReadItemEntity>>>()

    fun loadRecommendList(userId: Int, isRefresh: Boolean) {
        viewModelScope.launch {
            // The counter moves before the request; only for load more does the catch undo the
            // step, so a failed page 4 leaves page at 3.
            if (isRefresh) page = 1 else page++
            repositoryImpl.recommendReadList(userId, page, pageSize)
                .catch {
                    handleError(it)
                    if (!isRefresh) page--
                }
                .collect { recommendListLiveData.value = Pair(isRefresh, it) }
        }
    }
}
