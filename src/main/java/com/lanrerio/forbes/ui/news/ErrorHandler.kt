package com.lanrerio.forbes.ui.news

import kotlinx.coroutines.flow.FlowCollector
import com.lanrerio.forbes.data.entity.NewsItemEntity

class ErrorHandler(private val viewModel: NewsListViewModel, private val isRefresh: Boolean) {
    suspend fun handleError(collect: FlowCollector<List<NewsItemEntity>>, error: Throwable) {
        // Passes on only the error and refresh flag; no list is emitted.
        viewModel.handleLoadError(error, isRefresh)
    }
}
