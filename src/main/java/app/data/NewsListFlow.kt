/*
 * Fetches one page of news, using the hot-news endpoint when the category equals
 * AppConstant.NEWS_HOT_ID and the category endpoint otherwise. Before emitting, it marks each item
 * that already has a row in the local news table as read. A failed response throws an
 * IllegalStateException carrying the ApiException text.
 */
package app.data

import app.config.AppConstant
import com.lanrerio.forbes.data.entity.ApiException
import com.lanrerio.forbes.data.entity.NewsItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewsListFlow(
    private val categoryId: Int,
    private val repository: RepositoryImpl,
    private val limit: Int,
    private val lastId: Int,
    private val lastTime: Long
) {
    fun execute(): Flow<List<NewsItemEntity>> = flow {
        // -1 means no category filter
        val response = if (categoryId != AppConstant.NEWS_HOT_ID) {
            repository.commonService().newsList(categoryId, limit, lastId, lastTime)
        } else {
            repository.commonService().hotNewsList(limit, lastId, lastTime)
        }
        if (response.success()) {
            // A null contents field becomes an empty list, so a successful response still emits.
            val contents = response.data.contents ?: mutableListOf()
            contents.forEach { item ->
                val historyEntity = repository.database().getNewsListDao().queryForId(item.id)
                // Any local row with the same id counts as read history.
                if (historyEntity != null) {
                    item.is_read = true
                }
            }
            emit(contents)
        } else {
            throw IllegalStateException(ApiException(response.error, response.code).toString())
        }
    }
}
