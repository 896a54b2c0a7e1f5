/*
 * Fetches the list categories on each loadCategories call and keeps the latest list in LiveData.
 * findCategory searches that cached list by id, so it only sees categories once a load has
 * delivered.
 */
package com.lanrerio.forbes.ui.forbeslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ForbesCategoriesItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 榜单分类; the lists of the tab's pages read the categories (and their years) from here.
 */
@HiltViewModel
class ForbesViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private val categories = MutableLiveData<ArrayList<ForbesCategoriesItemEntity>>()

    fun categoriesLiveData(): LiveData<ArrayList<ForbesCategoriesItemEntity>> = categories

    fun loadCategories() {
        viewModelScope.launch {
            // On error, handleError is called and the previous list stays in place.
            repositoryImpl.forbesCategories().catch { handleError(it) }.collect { categories.value = it }
        }
    }

    /**
     * Returns null both before any categories arrive and when no category has this id; if ids
     * repeat, the first match wins.
     */
    fun findCategory(categoryId: Int): ForbesCategoriesItemEntity? = categories.value?.find { it.id == categoryId }
}
