/*
 * Loads the resource list page by page. Each call moves the page counter before requesting, then
 * publishes the result tagged with whether it was a refresh. On failure it reports the error and
 * undoes a load-more step. The third argument, which the search page fills with its text, is null
 * here.
 */
package com.lanrerio.forbes.ui.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class ResourceViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    // 资源列表 (是否刷新 to 当页数据)
    private val resourceListData = MutableLiveData<Pair<Boolean, List<ResourceItemEntity>>>()

    private var page = 1
    private val limit = 10

    fun getResourceListData(): LiveData<Pair<Boolean, List<ResourceItemEntity>>> = resourceListData

    fun getPageSize() = limit

    // type / industry 0 为全部
    fun loadResourceList(type: Int, industry: Int, isRefresh: Boolean) {
        viewModelScope.launch {
            // Example: at page 3, a load-more asks for page 4, and if that fails page returns to
            // 3. A refresh always asks for page 1 and is never undone.
            if (isRefresh) page = 1 else page++
            repositoryImpl.resourceList(type, industry, null, page, limit)
                .catch {
                    handleError(it)
                    // a failed load-more asks for the same page next time
                    if (!isRefresh) page--
                }
                .collect {
                    resourceListData.value = Pair(isRefresh, it)
                }
        }
    }
}
