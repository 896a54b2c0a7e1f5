package com.lanrerio.forbes.ui.me.userhome

/** Publishes the result of a cancel-follows request to the view model's follow state. */
public class CancelFollowsStateSetter(
  private val `$model`: UserHomeViewModel
) : suspend (Boolean) -> Unit {
  /**
   * Overwrites followState with the latest result; earlier values are not kept.
   */
  override suspend fun invoke(it: Boolean) {
    `$model`.followState.value = it
  }
}
