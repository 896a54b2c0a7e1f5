/*
 * Has the shape of a Flow.onCompletion action for a JSONObject flow: whether the flow ends
 * normally or with a cause, it calls setLoading(false).
 */
package com.lanrerio.forbes.ui.news.detail

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class NewsDetailCompletion(private val viewModel: NewsDetailViewModel) :
    suspend (FlowCollector<JSONObject>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<JSONObject>, cause: Throwable?) {
        viewModel.setLoading(false)
    }
}
