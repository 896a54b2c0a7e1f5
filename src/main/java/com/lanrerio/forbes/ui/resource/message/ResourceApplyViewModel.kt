/*
 * Loads a paged list of resource-apply messages and sends single approve/reject and approve-all
 * requests through the injected repository, publishing each outcome on its own LiveData. Each
 * request is launched in viewModelScope, collects a repository flow and passes failures to
 * onError. The page counter persists between list loads: a refresh resets it and a load-more
 * advances it. Single and bulk operations switch loading on at start and off on completion.
 */
package com.lanrerio.forbes.ui.resource.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.ResourceApplyItemEntity
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ResourceApplyViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    /**
     * The Boolean is the isRefresh flag of the load that produced the list, so observers can tell
     * a refresh result from a load-more result.
     */
    val applyListLiveData = MutableLiveData<Pair<Boolean, List<ResourceApplyItemEntity>>>()
    /**
     * Holds apply_id and result of the last successful operation; the first id argument is not
     * included.
     */
    val operateLiveData = MutableLiveData<Pair<Int, Int>>()
    val allPassLiveData = MutableLiveData<String>()

    var page: Int = 1
    var limit: Int = 10

    // 申请消息页读取的名称
    fun listLiveData() = applyListLiveData
    fun applyResultLiveData() = operateLiveData
    fun toastLiveData() = allPassLiveData
    fun pageSize() = limit
    fun loadList(isRefresh: Boolean) = getApplyList(isRefresh)
    fun updateApplyResult(id: Int, applyId: Int, result: Int) = operateResourceApply(id, applyId, result)
    fun agreeAll(ids: List<Int>) = allPassResourceApply(ids)

    fun getApplyList(isRefresh: Boolean) {
        viewModelScope.launch {
            // Example: at page 3 a load-more requests page 4, and if that fails the catch block
            // sets it back to 3; a refresh sets page 1 and is not changed on failure.
            if (isRefresh) page = 1 else page++
            repositoryImpl.getApplyList(
                page,
                limit
            )
                .catch {
                    onError(it)
                    // roll back the page advanced for a failed load-more
                    if (!isRefresh) page--
                }
                .collectLatest {
                    applyListLiveData.value = Pair(isRefresh, it)
                }
        }
    }

    fun operateResourceApply(id: Int, apply_id: Int, result: Int) {
        viewModelScope.launch {
            repositoryImpl.operateResourceApply(id, apply_id, result)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    onError(it)
                }
                .collectLatest {
                    // The emitted value is ignored, and only the request's own arguments are
                    // published.
                    operateLiveData.value = Pair(apply_id, result)
                }
        }
    }

    fun allPassResourceApply(ids: List<Int>) {
        viewModelScope.launch {
            repositoryImpl.allPassResourceApply(ids)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    onError(it)
                }
                .collectLatest {
                    // The emitted string is posted to observers unchanged.
                    allPassLiveData.value = it
                }
        }
    }
}
