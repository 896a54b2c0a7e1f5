package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Errors from the industry request go through the shared handleError path.
 */
fun UserInfoViewModel.IndustryErrorHandler(
	collector: FlowCollector<UserInfoEntity>,
	t: Throwable) {
	this.handleError(t)
}
