/*
 * Passes the given error on to the view model's handleError, emitting nothing into the Boolean
 * collector it extends.
 */
package com.lanrerio.forbes.ui.me.userhome

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.reportFollowsError(viewModel: UserHomeViewModel, error: Throwable) {
    viewModel.handleError(error)
}
