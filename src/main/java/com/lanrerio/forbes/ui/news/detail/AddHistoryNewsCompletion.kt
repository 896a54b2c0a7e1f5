package com.lanrerio.forbes.ui.news.detail

/**
 * Holds no view model, so the same instance can serve any collection.
 */
@Suppress("UNUSED_PARAMETER")
class AddHistoryNewsCompletion : suspend (Boolean) -> Unit {

    // The result is not used; collecting only drives the flow.
    override suspend fun invoke(value: Boolean) {
    }
}
