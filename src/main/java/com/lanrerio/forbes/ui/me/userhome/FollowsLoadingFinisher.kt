/*
 * Sets the view model's loading flag to false whatever the cause, including a null cause.
 */
package com.lanrerio.forbes.ui.me.userhome

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.finishFollowsLoading(viewModel: UserHomeViewModel, cause: Throwable?) {
    viewModel.setLoading(false)
}
