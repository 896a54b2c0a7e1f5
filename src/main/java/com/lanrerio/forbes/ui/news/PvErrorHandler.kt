/*
 * Receives a flow collector and an error, then returns without using either.
 */
package com.lanrerio.forbes.ui.news

import kotlinx.coroutines.flow.FlowCollector

class PvErrorHandler() {
    suspend fun handleError(collector: FlowCollector<Any>, error: Throwable) {
    }
}
