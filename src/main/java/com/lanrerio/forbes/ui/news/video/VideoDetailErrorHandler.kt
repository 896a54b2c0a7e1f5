package com.lanrerio.forbes.ui.news.video

import com.lanrerio.forbes.data.entity.NewsItemEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The detail load's catch step in VideoDetailViewModel. Handles caught exceptions.
 */
class VideoDetailErrorHandler(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<NewsItemEntity>,
        throwable: Throwable
    ) {
        // retryRequest() is evaluated before handleError; the collector is unused, so no fallback
        // value is emitted.
        viewModel.handleError(throwable, viewModel.retryRequest())
    }
}
