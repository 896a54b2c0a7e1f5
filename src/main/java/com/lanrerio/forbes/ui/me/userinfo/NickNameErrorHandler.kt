/*
 * Passes a throwable received with the user info collector to the view model's handleError.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

fun UserInfoViewModel.NickNameErrorHandler(
	collector: FlowCollector<UserInfoEntity>,
	t: Throwable) {
	this.handleError(t)
}
