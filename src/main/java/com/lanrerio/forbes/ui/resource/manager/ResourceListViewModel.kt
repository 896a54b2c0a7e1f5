/*
 * Loads a paged list of resource items and deletes single items through the injected repository,
 * posting each result to LiveData. The page counter is shared across calls: a refresh resets it,
 * while a load-more advances it and steps back on failure.
 */
package com.lanrerio.forbes.ui.resource.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.ResourceItemEntity
import app.data.RepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ResourceListViewModel @Inject constructor() : BaseViewModel() {

	@Inject
	lateinit var repositoryImpl: RepositoryImpl

	//		启用列表
	val publishListLiveData = MutableLiveData<Pair<Boolean, List<ResourceItemEntity>>>()

	var page = 1
	var limit = 10

	fun getPublishList(type: Int, isRefresh: Boolean) {
		viewModelScope.launch {
			// The page changes before the request so the repository gets the new value; on a
			// load-more, page 2 becomes 3.
			if (isRefresh) {
				page = 1
			} else {
				page++
			}
			repositoryImpl.getPublishList(type, page, limit)
					.catch {
						handleError(it)
						// Undoes the increment so a retried load-more asks for the same page
						// again.
						if (!isRefresh)
							page--
					}
					.collect {
						// Pairs isRefresh with the items so observers can tell a refresh from a
						// load-more.
						publishListLiveData.value = Pair(isRefresh, it)
					}
		}
	}

	// 删除素材结果
	val deleteResourceLiveData = MutableLiveData<Int>()

	//		删除素材
	fun deleteResource(id: Int) {
		viewModelScope.launch {
			repositoryImpl.deleteResource(id)
					.onStart { setLoading(true) }
					.onCompletion { setLoading(false) }
					.catch {
						handleError(it)
					}
					.collect {
						deleteResourceLiveData.value = it
					}
		}
	}

}
