/*
 * Has the shape of a Flow.onStart action for a JSONObject flow: it sets loading to true before
 * collection begins, and NewsDetailCompletion sets it back to false.
 */
package com.lanrerio.forbes.ui.news.detail

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class NewsDetailLoadingStart(private val viewModel: NewsDetailViewModel) :
    suspend (FlowCollector<JSONObject>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<JSONObject>) {
        this.viewModel.setLoading(true)
    }
}
