package com.lanrerio.forbes.ui.me.userhome

/**
 * Assigns the value held by followResult(), replacing whatever result it held before.
 */
suspend fun publishFollowsResult(viewModel: UserHomeViewModel, value: Boolean) {
    viewModel.followState.value = value
}
