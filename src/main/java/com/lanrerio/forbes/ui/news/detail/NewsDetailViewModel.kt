/*
 * Drives the article page. Each call starts a coroutine in viewModelScope that collects one
 * repository flow. loadDetail publishes both the raw reply and the item parsed from it.
 * loadRelationList, readNews and recommendRead pass their results and errors to handler objects
 * built on this view model. reportSource sends a page-view count and drops the outcome. The last
 * two members serve the page's web view: which links leave it, and how they are opened.
 */
package com.lanrerio.forbes.ui.news.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.google.gson.Gson
import com.lanrerio.forbes.data.entity.ErrorEntity
import com.lanrerio.forbes.data.entity.NewsDetailEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class NewsDetailViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    val relationList = MutableLiveData<List<NewsItemEntity>>()

    val detailJson = MutableLiveData<JSONObject>()

    val newsDetail = MutableLiveData<NewsItemEntity>()

    /**
     * The article's own load error, written by NewsDetailErrorHandler as errorLiveData. The other
     * requests' errors go to errorMessage.
     */
    val detailError = MutableLiveData<ErrorEntity>()

    /**
     * Anything that reads the base view model's error LiveData through this accessor gets
     * detailError instead.
     */
    override fun getErrorLiveData() = detailError

    val errorMessage: LiveData<ErrorEntity> get() = error

    val recommendReadsEnabled = MutableLiveData<Boolean>()

    /**
     * Same object as recommendReadsEnabled, exposed read-only to observers.
     */
    val readResult: LiveData<Boolean> get() = recommendReadsEnabled

    /**
     * The reply goes to the page as it came; the content in it is the article's item.
     */
    fun loadDetail(newsId: Int) {
        viewModelScope.launch {
            // onStart, onCompletion and catch each take a handler that holds this view model.
            // catch comes after onCompletion, so the completion handler runs on success and on
            // failure, before the error handler.
            repositoryImpl.newsDetail(newsId)
                .onStart(NewsDetailLoadingStart(this@NewsDetailViewModel))
                .onCompletion(NewsDetailCompletion(this@NewsDetailViewModel))
                .catch(NewsDetailErrorHandler(this@NewsDetailViewModel))
                .collect {
                    // The full reply is set before newsDetail, so an observer of newsDetail can
                    // already read detailJson.
                    detailJson.value = it
                    // The data field is read back as a string and parsed again by Gson into
                    // NewsDetailEntity.
                    newsDetail.value = Gson().fromJson(it.optString("data"), NewsDetailEntity::class.java).content
                }
        }
    }

    fun loadRelationList(newsId: Int) {
        viewModelScope.launch {
            repositoryImpl.relationContents(newsId)
                .catch(LoadRelationListErrorHandler(this@NewsDetailViewModel))
                .collect { LoadRelationListCallback(this@NewsDetailViewModel)(it) }
        }
    }

    fun readNews(item: NewsItemEntity) {
        viewModelScope.launch {
            repositoryImpl.addHistoryNews(item)
                .catch(AddHistoryNewsErrorHandler(this@NewsDetailViewModel))
                .collect { AddHistoryNewsCompletion()(it) }
        }
    }

    /**
     * Counts the view for the place the article was opened from; opened from its own related
     * list (from is empty), nothing is counted.
     */
    fun reportSource(from: String, fromId: Int, categoryId: Int) {
        if (from.isEmpty()) return
        viewModelScope.launch {
            // The empty catch swallows failures and collect ignores every emission, so the page
            // never sees a result.
            repositoryImpl.reportPv(from, fromId, categoryId).catch {}.collect {}
        }
    }

    /**
     * Puts the article on the user's recommended reads, or takes it off.
     */
    fun recommendRead(newsId: Int, recommend: Boolean) {
        // Only the request differs between adding and removing; both directions share the same
        // error handler and callback.
        viewModelScope.launch {
            (if (recommend) repositoryImpl.recommendReads(newsId) else repositoryImpl.cancelRecommendReads(newsId))
                .catch(CancelRecommendReadsErrorHandler(this@NewsDetailViewModel))
                .collect { CancelRecommendReadsCallback(this@NewsDetailViewModel)(it) }
        }
    }

    // The page needs nothing kept here, and keeping it would leak it.
    fun attach(activity: NewsDetailActivity) {
    }

    /**
     * Links the web view cannot open (tel:, mailto:, app schemes) go to the system.
     */
    fun shouldOverrideUrl(url: String) = !url.startsWith("http")

    fun openUrl(context: Context, url: String) {
        // startActivity throws when no app handles the link; runCatching drops that and any other
        // failure, so the tap does nothing.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
