/*
 * Searches resources by text with the same paging as the resource list, passing 0 for both type
 * and industry. A loading state is shown for each request and cleared on success and failure
 * alike.
 */
package com.lanrerio.forbes.ui.resource.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ResourceSearchViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    // 搜索结果 (是否刷新 to 当页数据)
    val searchResult = MutableLiveData<Pair<Boolean, List<ResourceItemEntity>>>()

    val pageSize = 10
    private var page = 1

    fun search(isRefresh: Boolean, text: String) {
        viewModelScope.launch {
            // The page moves before the request, so a load-more asks for the following page and a
            // refresh restarts at 1.
            if (isRefresh) page = 1 else page++
            repositoryImpl.resourceList(0, 0, text, page, pageSize)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    handleError(it)
                    // A failed load-more steps back, so the same page is asked for again.
                    if (!isRefresh) page--
                }
                .collect {
                    searchResult.value = Pair(isRefresh, it)
                }
        }
    }
}
