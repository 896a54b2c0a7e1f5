/*
 * Holds the video page's state. loadDetail sends the video through handler objects built on this
 * view model, and loadRelations fills the related list directly. Both tag their errors with the
 * same constant, so the page can match them.
 */
package com.lanrerio.forbes.ui.news.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.NewsItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

@HiltViewModel
class VideoDetailViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    private val entity = MutableLiveData<NewsItemEntity>()
    private val relationList = MutableLiveData<List<NewsItemEntity>>()

    // 页面正在放的视频
    private var current: NewsItemEntity? = null

    fun entityLiveData(): LiveData<NewsItemEntity> = entity

    /**
     * Returns the same LiveData as entityLiveData, but typed as mutable.
     */
    fun videoDetailLiveData() = entity

    fun relationListLiveData(): LiveData<List<NewsItemEntity>> = relationList

    /**
     * 详情和相关列表的错误都带这个 tag, 页面只认它 (两个名字, 同一个值)
     */
    fun currentTag(): Any = TAG

    fun retryRequest(): Any = TAG

    fun setEntity(item: NewsItemEntity) {
        current = item
    }

    fun loadDetail(videoId: Int) {
        viewModelScope.launch {
            // Each handler is built per event and invoked with the collector. The completion and
            // error handlers also get the cause. Completion runs before the error is caught.
            repositoryImpl.videoDetail(videoId)
                .onCompletion { VideoDetailHideLoading(this@VideoDetailViewModel)(this, it) }
                .catch { VideoDetailErrorHandler(this@VideoDetailViewModel)(this, it) }
                .collect { VideoDetailValueSetter(this@VideoDetailViewModel)(it) }
        }
    }

    fun loadRelations(videoId: Int) {
        viewModelScope.launch {
            repositoryImpl.relationContents(videoId)
                .catch { handleError(it, TAG) }
                .collect { relationList.value = it }
        }
    }

    private companion object {
        const val TAG = "videoDetail"
    }
}
