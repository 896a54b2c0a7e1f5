/*
 * Calls forwardFlag with false, whether the throwable passed in is null or not.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

fun UserInfoViewModel.NickNameLoadingEnd(collector: FlowCollector<UserInfoEntity>, t: Throwable?) {
	forwardFlag(false)
}
