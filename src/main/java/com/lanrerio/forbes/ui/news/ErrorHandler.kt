package com.lanrerio.forbes.ui.news

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.NewsItemEntity

class ErrorHandler(private val viewModel: NewsListViewModel, private val isLoadMore: Boolean) {
    suspend fun handleError(collector: FlowCollector<List<NewsItemEntity>>, error: Throwable) {
        // Passes on only the error and load-more flag; no list is emitted.
        viewModel.handleLoadError(error, isLoadMore)
    }
}
