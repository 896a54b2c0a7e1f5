/*
 * Runs a keyword search in pages of 20 and publishes each page with a flag that tells a new search
 * from an appended page. The keyword is not stored, so each load more must pass it again.
 */
package com.lanrerio.forbes.ui.forbeslist.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ForbesItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ForbesSearchViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private val pageData = MutableLiveData<Pair<Boolean, List<ForbesItemEntity>>>()
    private var page = 1

    fun pageLiveData(): LiveData<Pair<Boolean, List<ForbesItemEntity>>> = pageData

    fun pageSize() = 20

    /**
     * Only a new search shows the loading dialog; the page moves on when it came back.
     */
    fun search(isRefresh: Boolean, keyword: String) {
        // Example: once pages 1 to 3 of a search have arrived, page is 3 and load more asks for 4;
        // a failed request leaves page at 3, and a new search asks for 1.
        val next = if (isRefresh) 1 else page + 1
        viewModelScope.launch {
            // onCompletion runs on success, failure and cancellation, so the loading dialog is
            // hidden after every search; load more also calls setLoading(false), even though it
            // never showed the dialog.
            repositoryImpl.forbesSearch(next, pageSize(), keyword)
                .onStart { if (isRefresh) setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { handleError(it) }
                .collect {
                    page = next
                    pageData.value = Pair(isRefresh, it)
                }
        }
    }
}
