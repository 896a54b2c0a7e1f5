/*
 * Loads all categories into categoryList and keeps the user's own selection in Room. The channel
 * manager and the first-launch picker share this. Reading my categories and deleting dropped ones
 * happen synchronously on the caller's thread, while saving the list goes through a repository
 * flow whose errors reach handleError.
 */
package com.lanrerio.forbes.ui.news.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.config.AppConstant
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.CategoriesItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新闻分类: 频道管理与首次启动的选择共用
 */
@HiltViewModel
class NewsCategoryViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    // 服务端的全部分类, id -1 为固定的头条
    val categoryList = MutableLiveData<List<CategoriesItemEntity>>()

    fun loadCategories() {
        viewModelScope.launch {
            repositoryImpl.categories().catch { handleError(it) }.collect { categoryList.value = it }
        }
    }

    /**
     * 我的分类: Room 里存的 (按 order), 没存过时是服务端的默认分类
     */
    fun myCategories(all: List<CategoriesItemEntity>): List<CategoriesItemEntity> =
        repositoryImpl.database().getCategoryDao().queryAll().orEmpty().ifEmpty { all.filter { it.is_default } }

    /**
     * 按列表顺序存我的分类, 删去不在列表里的. Room 在主线程同步写完, 之后可以马上 finish
     */
    fun saveCategories(list: List<CategoriesItemEntity>) {
        // An empty list returns before anything is deleted, so an emptied selection keeps the
        // saved categories.
        if (list.isEmpty()) return
        val dao = repositoryImpl.database().getCategoryDao()
        // Deletes the stored rows whose id is missing from the new list, synchronously, before the
        // repository saves the rest.
        dao.queryAll()?.filter { old -> list.none { it.id == old.id } }?.forEach { dao.delete(it) }
        viewModelScope.launch {
            repositoryImpl.saveCategories(list).catch { handleError(it) }.collect {}
        }
    }

    /**
     * 首次启动选的分类, 固定的头条放最前; 一个没选就不存
     */
    fun saveLikeCategories(list: List<CategoriesItemEntity>) {
        // Example: with categoryList [hot, A, B] and picks [B, hot], the saved list is [hot, B].
        // If categoryList has not loaded yet, only the picks other than hot are saved.
        if (list.isNotEmpty()) saveCategories(categoryList.value.orEmpty().filter { it.id == AppConstant.NEWS_HOT_ID } +
            list.filter { it.id != AppConstant.NEWS_HOT_ID })
    }
}
