/*
 * Calls forwardFlag with true, pairing with the false call in NickNameLoadingHide.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

fun UserInfoViewModel.NickNameLoadingShow(collector: FlowCollector<UserInfoEntity>) {
	forwardFlag(true)
}
