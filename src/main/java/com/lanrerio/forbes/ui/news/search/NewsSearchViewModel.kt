/*
 * Backs a news search screen: paged searches run through the injected repository, and each result
 * is posted to newsListLiveData. Search history is kept in SpStorage under one key as a JSON array
 * of strings. Each change reads, edits and rewrites that whole array. Opened news items are
 * recorded through the repository, and its emitted values are ignored.
 */
package com.lanrerio.forbes.ui.news.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.BaseViewModel
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.NewsSearchEntity
import app.data.RepositoryImpl
import app.util.SpStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class NewsSearchViewModel @Inject constructor() : BaseViewModel() {
    val newsListLiveData = MutableLiveData<NewsSearchEntity>()

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private var gson: Gson = Gson()

    private val typeToken = object : TypeToken<ArrayList<String>>() {}

    // The query last submitted; load-more pages ask for it, not for the text being edited.
    var keywords = ""

    fun newsSearch(page: Int, limit: Int, keywords: String) {
        viewModelScope.launch {
            repositoryImpl.newsSearch(page, limit, keywords)
                .onStart {
                    // Only the first page shows the loading indicator, while onCompletion clears
                    // it after every page, whether the flow ends normally or with an error.
                    if (page == 1) {
                        setLoading(true)
                    }
                }
                .onCompletion {
                    setLoading(false)
                }
                .catch { e ->
                    handleError(e)
                }
                .collect { result ->
                    newsListLiveData.value = result
                }
        }
    }

    fun getNewsSearchHistoryList(): ArrayList<String> {
        var historyList = ArrayList<String>()
        val jsonStr = SpStorage.getString("news_search_history")
        // An empty stored string, as written by clearSearchHistory, gives a fresh empty list and
        // is never parsed.
        if (jsonStr.isNotEmpty()) {
            historyList = gson.fromJson(jsonStr, typeToken.type) as ArrayList<String>
        }
        return historyList
    }

    fun addSearchHistory(keywords: String) {
        val list = getNewsSearchHistoryList()
        // Removing an existing match first keeps entries unique, so adding b to [a, b, c] gives
        // [b, a, c].
        if (list.contains(keywords)) {
            list.remove(keywords)
        }
        list.add(0, keywords)
        // Newest first, at most 10 entries are stored
        var savedList: ArrayList<String>?
        if (list.size > 10) {
            // subList is only a view, so it is copied before saving; an 11th entry drops the
            // oldest.
            savedList = ArrayList(list.subList(0, 10))
        } else {
            savedList = list
        }
        val jsonStr = gson.toJson(savedList)
        SpStorage.saveString("news_search_history", jsonStr)
    }

    fun clearSearchHistory() {
        // An empty string, not "[]", makes getNewsSearchHistoryList skip parsing.
        SpStorage.saveString("news_search_history", "")
    }

    fun addHistoryNews(itemEntity: NewsItemEntity) {
        viewModelScope.launch {
            // The empty collect is the terminal call that makes the flow run at all.
            repositoryImpl.addHistoryNews(itemEntity)
                .catch { e ->
                    handleError(e)
                }
                .collect {}
        }
    }
}
