/*
 * Calls forwardFlag with false, the same as NickNameLoadingEnd, for null or non-null throwables.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

fun UserInfoViewModel.NickNameLoadingHide(collector: FlowCollector<UserInfoEntity>, t: Throwable?) {
	forwardFlag(false)
}
