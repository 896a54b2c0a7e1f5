/*
 * Stores each received Boolean in recommendReadsEnabled, and the latest value always overwrites
 * the previous one.
 */
package com.lanrerio.forbes.ui.news.detail

class CancelRecommendReadsCallback(private val viewModel: NewsDetailViewModel) :
    suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        viewModel.recommendReadsEnabled.value = value
    }
}
