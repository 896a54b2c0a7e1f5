/*
 * Calls forwardFlag with true, the same as NickNameLoadingShow, for a user info collector.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

fun UserInfoViewModel.NickNameLoadingStart(collector: FlowCollector<UserInfoEntity>) {
	forwardFlag(true)
}
