package com.lanrerio.forbes.ui.me.userhome

/** Publishes the result of a ban request to the view model's ban state. */
public class BanStateSetter(
  private val viewModel: UserHomeViewModel
) : suspend (Boolean) -> Unit {
  /**
   * Shares banState with CancelBanResultSetter, so whichever request finishes last wins.
   */
  override suspend fun invoke(result: Boolean) {
    viewModel.banState.value = result
  }
}
