/*
 * Passes a Throwable from the JSONObject flow through NetworkUtil.parseError and posts the result
 * to viewModel.errorLiveData. The collector receives nothing, so no substitute JSONObject is
 * emitted.
 */
package com.lanrerio.forbes.ui.news.detail

import app.data.network.NetworkUtil
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class NewsDetailErrorHandler(private val viewModel: NewsDetailViewModel) :
    suspend (FlowCollector<JSONObject>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<JSONObject>, error: Throwable) {
        viewModel.errorLiveData.value = NetworkUtil.parseError(error)
    }
}
