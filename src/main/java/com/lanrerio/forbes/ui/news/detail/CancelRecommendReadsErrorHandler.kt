/*
 * Hands a Throwable from the Boolean flow to viewModel.onError and leaves the collector unused, so
 * no fallback value is emitted.
 */
package com.lanrerio.forbes.ui.news.detail

import kotlinx.coroutines.flow.FlowCollector

class CancelRecommendReadsErrorHandler(private val viewModel: NewsDetailViewModel) :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        viewModel.onError(error)
    }
}
