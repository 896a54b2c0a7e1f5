/*
 * Fetches the detail table for one list entry and posts it to detailData. withLockData is passed
 * to the repository unchanged.
 */
package com.lanrerio.forbes.ui.forbeslist.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ForbesDetailEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class ForbesDetailViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val detailData = MutableLiveData<ForbesDetailEntity>()

    /**
     * Each call starts a new collection; on error, handleError runs and detailData keeps its
     * previous value.
     */
    fun loadDetail(categoryId: Int, contentId: Int, withLockData: Boolean) {
        viewModelScope.launch {
            repositoryImpl.forbesDetail(categoryId, contentId, withLockData).catch { handleError(it) }
                .collect { detailData.value = it }
        }
    }
}
