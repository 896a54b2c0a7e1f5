/*
 * Passes a Throwable from a Boolean flow to the view model's onError and emits nothing to the
 * collector.
 */
package com.lanrerio.forbes.ui.news.detail

import kotlinx.coroutines.flow.FlowCollector

class AddHistoryNewsErrorHandler(private val viewModel: NewsDetailViewModel) :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        viewModel.onError(error)
    }
}
