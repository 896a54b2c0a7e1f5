package com.lanrerio.forbes.ui.news.video

import com.lanrerio.forbes.data.entity.NewsItemEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The detail load's completion step in VideoDetailViewModel. Clears the loading state when the
 * video detail flow completes.
 */
class VideoDetailHideLoading(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<NewsItemEntity>,
        throwable: Throwable?
    ) {
        // Loading is cleared whether throwable is null or not, so success and failure both end it.
        viewModel.setLoading(false)
    }
}
