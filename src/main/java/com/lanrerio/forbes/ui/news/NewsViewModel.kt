/*
 * Supplies the news page's channel tabs. Locally stored categories win; when none are stored, the
 * server's default categories are fetched, saved locally and used. A loaded list is kept, so
 * repeated calls do nothing unless forced.
 */
package com.lanrerio.forbes.ui.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ApiException
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val categories = MutableLiveData<List<CategoriesItemEntity>>()

    /**
     * 分类以本地保存的为准; 本地没有时取服务端的默认分类并存下。
     * force: 分类编辑页返回后重读
     */
    fun refresh(force: Boolean = false) {
        if (!force && categories.value != null) return
        // This runs on Dispatchers.IO, off the main thread, so the result goes out with postValue;
        // setting value directly would fail off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dao = repositoryImpl.database().getCategoryDao()
                var list: List<CategoriesItemEntity> = dao.queryAll().orEmpty()
                if (list.isEmpty()) {
                    val response = repositoryImpl.commonService().categories()
                    // A failed response becomes an ApiException carrying the server's error and
                    // code. The catch below routes it to handleError and leaves categories
                    // unchanged.
                    if (!response.success()) throw ApiException(response.error, response.code)
                    list = response.data.list.filter { it.is_default }
                    dao.insertList(list)
                }
                categories.postValue(list)
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }
}
