/*
 * Calls forwardFlag with true, the same as NickNameLoadingStart but under a separate name.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

fun UserInfoViewModel.SexLoadingStart(collector: FlowCollector<UserInfoEntity>) {
	forwardFlag(true)
}
