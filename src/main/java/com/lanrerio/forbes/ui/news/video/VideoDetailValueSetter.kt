package com.lanrerio.forbes.ui.news.video

import com.lanrerio.forbes.data.entity.NewsItemEntity

/**
 * The detail load's collect step in VideoDetailViewModel. Publishes each collected detail to the
 * live data.
 */
class VideoDetailValueSetter(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke(value: NewsItemEntity) {
        // Each collected item replaces the previous value; earlier details are not kept.
        viewModel.videoDetailLiveData().value = value
    }
}
