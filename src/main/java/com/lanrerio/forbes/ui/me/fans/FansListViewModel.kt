/*
 * Loads a paged list of fans and follows or unfollows single users, publishing results through
 * LiveData. fansList moves the shared page counter before each request and posts the items paired
 * with its isRefresh flag. follows and cancelFollows both post to one followsLiveData keyed by the
 * caller's list position. Failures go to the base class's onError.
 */
package com.lanrerio.forbes.ui.me.fans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.FansItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class FansListViewModel @Inject constructor(): BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    /**
     * Page numbers start at 1, and each call to fansList changes this value before it requests.
     */
    var page = 1
    val limit = 10
    val fansListLiveData = MutableLiveData<Pair<Boolean, List<FansItemEntity>>>()

    fun fansList(isRefresh: Boolean) {
        viewModelScope.launch {
            // For example, at page 2 a load-more request asks for page 3, and a failure brings the
            // counter back to 2.
            if (isRefresh) page = 1
            else page++
            repositoryImpl.fansList(page, limit).catch {
                error ->
                onError(error)
                // roll back the page advance when loading more fails
                if (!isRefresh) page--
            }.collect {
                // The first value is the isRefresh flag and the second is the items this request
                // returned.
                fansListLiveData.value = Pair(isRefresh, it)
            }
        }
    }

    /**
     * The first value is the caller's list position and the second is the Boolean emitted by
     * follows or cancelFollows.
     */
    val followsLiveData = MutableLiveData<Pair<Int, Boolean>>()
    fun follows(position: Int, userId: Int) {
        viewModelScope.launch {
            repositoryImpl.follows(userId).catch {
                error ->
                onError(error)
            }.collect {
                followsLiveData.value = Pair(position, it)
            }
        }
    }

    fun cancelFollows(position: Int, userId: Int) {
        viewModelScope.launch {
            repositoryImpl.cancelFollows(userId).catch {
                error ->
                onError(error)
            }.collect {
                // Both follows and cancelFollows post to followsLiveData, so an observer sees only
                // the position and the Boolean, not which call produced them.
                followsLiveData.value = Pair(position, it)
            }
        }
    }


}
