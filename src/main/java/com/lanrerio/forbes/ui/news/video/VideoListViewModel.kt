/*
 * Pages the video list with a cursor. loadMore asks the common service for PAGE_SIZE videos after
 * the last id and time it saw, publishes each page to videoPage, and moves the cursor forward.
 * loadVideo fetches one video first and passes it to loadMore, which places it at the head of the
 * first page.
 */
package com.lanrerio.forbes.ui.news.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.ApiException
import com.lanrerio.forbes.data.entity.NewsItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class VideoListViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    // 每次一页; first: 没有更多了
    val videoPage = MutableLiveData<Pair<Boolean, List<NewsItemEntity>>>()

    private var lastId = 0
    private var lastTime = 0L

    /**
     * 只带 id 进来时 (浏览历史) 先取这条视频, 放在第一页最前
     */
    fun loadVideo(videoId: Int) {
        viewModelScope.launch {
            repositoryImpl.videoDetail(videoId).catch { handleError(it) }.collect { loadMore(it) }
        }
    }

    // 游标是上一页最后一条的 id 和 time
    fun loadMore(first: NewsItemEntity? = null) {
        viewModelScope.launch {
            try {
                // The cursor starts at 0 and 0 for the first page.
                val response = repositoryImpl.commonService().videoList(PAGE_SIZE, lastId, lastTime)
                // A reply not marked successful becomes an ApiException, so it reaches handleError
                // like any other failure.
                if (!response.success()) throw ApiException(response.error, response.code)
                val list = response.data.contents.orEmpty()
                // An empty page leaves the cursor where it was.
                list.lastOrNull()?.let {
                    lastId = it.id
                    lastTime = it.time
                }
                // Example: 20 rows returned means more may follow, and 7 means the end. The lead
                // item is removed from the page by id, so it appears once.
                videoPage.value = Pair(list.size < PAGE_SIZE, listOfNotNull(first) + list.filter { it.id != first?.id })
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
