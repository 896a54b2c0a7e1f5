package com.lanrerio.forbes.ui.me.userhome

/**
 * Assigns the value held by followResult(), replacing whatever result it held before.
 */
private suspend fun publishFollowsResult(viewModel: UserHomeViewModel, value: Boolean) {
    viewModel.followResult().value = value
}
