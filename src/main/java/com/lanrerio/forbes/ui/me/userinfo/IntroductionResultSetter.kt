/*
 * Publishes the returned user info to userInfoLiveData, the value the edit pages close on.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity

/**
 * Replaces the whole user info object and must run on the main thread.
 */
fun UserInfoViewModel.IntroductionResultSetter(response: UserInfoEntity) {
	this.userInfoLiveData.value = response
}
