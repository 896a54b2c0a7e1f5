package com.lanrerio.forbes.ui.me.userhome

/** Publishes the result of a cancel-ban request to the view model's ban state. */
public class CancelBanResultSetter(
  private val viewModel: UserHomeViewModel
) : suspend (Boolean) -> Unit {
  /**
   * Writes the same banState as BanStateSetter; the last finished request sets it.
   */
  override suspend fun invoke(result: Boolean) {
    viewModel.banState.value = result
  }
}
