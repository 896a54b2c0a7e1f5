package com.lanrerio.forbes.ui.me.userhome

import kotlinx.coroutines.flow.FlowCollector

/** Forwards errors of the cancel-follows flow to the view model. */
public class CancelFollowsErrorHandler(
  private val viewModel: UserHomeViewModel
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
  /**
   * Emits no fallback value; handleError is the only place the error goes.
   */
  override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    viewModel.handleError(e)
  }
}
