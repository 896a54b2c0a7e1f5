/*
 * Forwards a Throwable from a flow of NewsItemEntity lists to viewModel.onError. No fallback list
 * is emitted, and this handler does not touch relationList.
 */
package com.lanrerio.forbes.ui.news.detail

import com.lanrerio.forbes.data.entity.NewsItemEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadRelationListErrorHandler(private val viewModel: NewsDetailViewModel) :
    suspend (FlowCollector<List<NewsItemEntity>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<NewsItemEntity>>, error: Throwable) {
        viewModel.onError(error)
    }
}
