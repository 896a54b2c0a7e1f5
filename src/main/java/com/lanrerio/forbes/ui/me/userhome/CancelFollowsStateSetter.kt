package com.lanrerio.forbes.ui.me.userhome

/** Publishes the result of a cancel-follows request to the view model's follow state. */
public class CancelFollowsStateSetter(
  private val viewModel: UserHomeViewModel
) : suspend (Boolean) -> Unit {
  /**
   * Overwrites followState with the latest result; earlier values are not kept.
   */
  override suspend fun invoke(result: Boolean) {
    viewModel.followState.value = result
  }
}
