package com.lanrerio.forbes.ui.me.userhome

import kotlinx.coroutines.flow.FlowCollector

/** Shows the loading state when the cancel-ban flow starts. */
public class CancelBanCollector(
  private val viewModel: UserHomeViewModel
) : suspend (FlowCollector<Boolean>) -> Unit {
  /**
   * Emits nothing through the collector; only the loading flag is switched on.
   */
  override suspend fun invoke(collector: FlowCollector<Boolean>) {
    viewModel.showLoading(true)
  }
}
