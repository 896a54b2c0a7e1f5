/*
 * Runs the follow, unfollow, ban and unban actions for a user's home page. Each action launches in
 * viewModelScope and passes the repository's flow through a start action, a completion handler, an
 * error handler and a collector, and each of these is given this view model. followState and
 * banState are the LiveData the page can observe. The ban and unban pipelines share one start,
 * completion and error set and differ only in their collector.
 */
package com.lanrerio.forbes.ui.me.userhome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 *    desc   : 用户主页: 关注, 拉黑
 */
@HiltViewModel
class UserHomeViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Hilt injects this field after construction, so it is read only inside the launched actions
     * and never in the constructor.
     */
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val followState = MutableLiveData<Boolean>()

    val banState = MutableLiveData<Boolean>()

    fun follows(userId: Int) {
        viewModelScope.launch {
            // onCompletion sits before catch, so it sees the failure cause (or null on success)
            // before catch reports the error. collect is reached only for emitted results.
            repositoryImpl.follows(userId).onStart(FollowsCollector(this@UserHomeViewModel))
                .onCompletion { finishFollowsLoading(this@UserHomeViewModel, it) }
                .catch { reportFollowsError(this@UserHomeViewModel, it) }
                .collect { publishFollowsResult(this@UserHomeViewModel, it) }
        }
    }

    fun cancelFollows(userId: Int) {
        viewModelScope.launch {
            repositoryImpl.cancelFollows(userId).onStart(CancelFollowsCollector(this@UserHomeViewModel))
                .onCompletion(CancelFollowsCompletion(this@UserHomeViewModel))
                .catch(CancelFollowsErrorHandler(this@UserHomeViewModel))
                .collect { CancelFollowsStateSetter(this@UserHomeViewModel)(it) }
        }
    }

    // 拉黑 has no pieces of its own: it shares cancelBan's start, completion and error
    fun banUser(userId: Int) {
        viewModelScope.launch {
            repositoryImpl.banUser(userId).onStart(CancelBanCollector(this@UserHomeViewModel))
                .onCompletion(CancelBanCompletion(this@UserHomeViewModel))
                .catch(CancelBanErrorHandler(this@UserHomeViewModel))
                .collect { BanStateSetter(this@UserHomeViewModel)(it) }
        }
    }

    fun cancelBanUser(userId: Int) {
        viewModelScope.launch {
            // This is the same pipeline as banUser; only the collector differs, handing the result
            // to CancelBanResultSetter.
            repositoryImpl.cancelBanUser(userId).onStart(CancelBanCollector(this@UserHomeViewModel))
                .onCompletion(CancelBanCompletion(this@UserHomeViewModel))
                .catch(CancelBanErrorHandler(this@UserHomeViewModel))
                .collect { CancelBanResultSetter(this@UserHomeViewModel)(it) }
        }
    }
}
