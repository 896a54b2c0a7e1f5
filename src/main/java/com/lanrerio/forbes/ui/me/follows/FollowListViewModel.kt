/*
 * Loads pages of followed users and sends follow or unfollow requests through the injected
 * repository, posting each result to LiveData. followsList moves the shared page counter before
 * requesting and rolls it back when a load-more fails. Follow and unfollow both post a (position,
 * result) pair to the same LiveData so the caller can update that row. Errors go to handleError.
 */
package com.lanrerio.forbes.ui.me.follows

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.FollowItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FollowListViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Accessing this before injection sets it throws, since it is lateinit.
     */
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    //关注，取消关注状态数据
    val followsLiveData: MutableLiveData<Pair<Int, Boolean>> = MutableLiveData()

    //关注列表数据
    val followsListLiveData: MutableLiveData<Pair<Boolean, List<FollowItemEntity>>> = MutableLiveData()

    var page: Int = 1

    val limit: Int = 10

    /**
     * 取消关注
     * position：位置
     * userId：关注用户id
     */
    fun cancelFollows(position: Int, userId: Int) {
        viewModelScope.launch {
            repositoryImpl.cancelFollows(userId)
                .catch { handleError(it) }
                .collect { followsLiveData.value = Pair(position, it) }
        }
    }

    /**
     * 获取关注列表
     * isRefresh：是否刷新
     */
    fun followsList(isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh restarts at page 1; otherwise the counter advances, e.g. 2 becomes 3.
            if (isRefresh) page = 1 else page++
            repositoryImpl.followsList(page, limit)
                .catch {
                    handleError(it)
                    // Undoes the increment so a retry requests the same page again.
                    if (!isRefresh) page--
                }
                .collect { followsListLiveData.value = Pair(isRefresh, it) }

        }
    }

    /**
     * 关注用户
     * position：位置
     * userId：需要关注的用户id
     */
    fun follows(position: Int, userId: Int) {
        viewModelScope.launch {
            repositoryImpl.follows(userId)
                .catch { handleError(it) }
                .collect { followsLiveData.value = Pair(position, it) }
        }
    }
}
