/*
 * Routes a failure of the introduction flow, which arrives together with its collector, into the
 * view model's handleError.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors from the introduction request go through the shared handleError path.
 */
fun UserInfoViewModel.IntroductionErrorHandler(
	collector: FlowCollector<UserInfoEntity>,
	t: Throwable) {
	this.handleError(t)
}
