/*
 * Stores the received UserInfoEntity as the current value of userInfoLiveData.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity

fun UserInfoViewModel.NickNameResultSetter(response: UserInfoEntity) {
	this.userInfoLiveData.value = response
}
