package com.lanrerio.forbes.ui.me.userhome

/**
 * Assigns value to followState, replacing whatever result it held before.
 */
suspend fun publishFollowsResult(viewModel: UserHomeViewModel, value: Boolean) {
    viewModel.followState.value = value
}
