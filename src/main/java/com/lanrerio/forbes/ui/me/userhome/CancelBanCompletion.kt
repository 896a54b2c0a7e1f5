package com.lanrerio.forbes.ui.me.userhome

import kotlinx.coroutines.flow.FlowCollector

/** Hides the loading state when the cancel-ban flow completes. */
public class CancelBanCompletion(
  private val viewModel: UserHomeViewModel
) : suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
  /**
   * Ignores the cause, so loading is hidden whether it is null or an error.
   */
  override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable?) {
    viewModel.showLoading(false)
  }
}
