/*
 * Backs a news list page for one channel at a time. requestNewsList records the channel and hands
 * loading to LoadNewsScope along with the page size. newsData holds the items, paired with whether
 * they came from load-more. The paging cursor (lastNewsId, lastNewsTime) is kept here between
 * requests and changes only through its setters. Banner and real-time lists load independently
 * into their own LiveData. Clicks and reads report a page view tagged with the current channelId,
 * and a read also adds the item to browsing history.
 */
package com.lanrerio.forbes.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.config.AppConstant
import app.data.RepositoryImpl
import com.lanrerio.forbes.data.entity.NetworkResult
import com.lanrerio.forbes.data.entity.NewsBannerItemEntity
import com.lanrerio.forbes.data.entity.NewsItemEntity
import com.lanrerio.forbes.data.entity.NewsRealTimeItemEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class NewsListViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    /**
     * Holds the channel of the latest requestNewsList; every page-view report is tagged with it.
     */
    private var channelId = AppConstant.NEWS_HOT_ID
    /**
     * Paging cursor that is kept across requests and written only through the setters below.
     */
    private var lastNewsId = 0
    private var lastNewsTime = 0L

    // first: 是否为加载更多
    private val newsData = MutableLiveData<Pair<Boolean, List<NewsItemEntity>>>()
    private val bannerData = MutableLiveData<List<NewsBannerItemEntity>?>()
    private val realTimeData = MutableLiveData<List<NewsRealTimeItemEntity>>()

    /**
     * newsList is the read-only view for observers, while newsListData hands out the same mutable
     * object for code that writes to it.
     */
    fun newsList(): LiveData<Pair<Boolean, List<NewsItemEntity>>> = newsData

    fun newsListData() = newsData

    fun bannerList(): LiveData<List<NewsBannerItemEntity>?> = bannerData

    fun realTimeList(): LiveData<List<NewsRealTimeItemEntity>> = realTimeData

    fun realTimeNewsData() = realTimeData

    /**
     * The page size passed to LoadNewsScope on every request.
     */
    fun pageSize() = 20

    fun channelId() = channelId

    fun lastNewsId() = lastNewsId

    fun setLastNewsId(id: Int) {
        lastNewsId = id
    }

    fun lastNewsTime() = lastNewsTime

    fun setLastNewsTime(time: Long) {
        lastNewsTime = time
    }

    fun requestNewsList(categoryId: Int, isLoadMore: Boolean) {
        // Stored before launching, so reports made while the page loads already carry the new
        // channel.
        channelId = categoryId
        viewModelScope.launch {
            LoadNewsScope(isLoadMore, this@NewsListViewModel, pageSize())(this)
        }
    }

    /**
     * 错误的 tag 是 isLoadMore, 页面据此决定提示还是整页错误
     */
    fun handleLoadError(error: Throwable, isLoadMore: Boolean) = handleError(error, isLoadMore)

    // 失败时为 null, 页面隐藏 banner
    fun requestBanner() {
        viewModelScope.launch {
            repositoryImpl.newsBanner().collect {
                bannerData.value = (it as? NetworkResult.Success)?.value
            }
        }
    }

    fun requestRealTime() {
        viewModelScope.launch {
            repositoryImpl.newsRealTime().collect { RealTimeResultHandler(this@NewsListViewModel).handle(it) }
        }
    }

    fun reportClick(type: String, id: Int) = reportPv(type, id)

    /**
     * 视频条目不经详情页, 在这里记入浏览历史并上报
     */
    fun reportRead(item: NewsItemEntity) {
        viewModelScope.launch {
            // The empty catch swallows history errors, so the page-view report below still goes
            // out.
            repositoryImpl.addHistoryNews(item).catch { }.collect { }
        }
        // In the hot channel the type is "hot"; in any other channel it is "category". Either way
        // the report carries the item id.
        reportPv(if (channelId == AppConstant.NEWS_HOT_ID) "hot" else "category", item.id)
    }

    private fun reportPv(type: String, id: Int) {
        viewModelScope.launch {
            repositoryImpl.reportPv(type, id, channelId)
                .catch { PvErrorHandler().handleError(this, it) }
                .collect { PvCollector().collect(it) }
        }
    }
}
