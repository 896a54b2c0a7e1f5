/*
 * Publishes the updated user info by storing it as the value of the view model's userInfoLiveData.
 */
package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity

class UpdateSexResult(private val viewModel: UserInfoViewModel) {
        suspend operator fun invoke(userInfo: UserInfoEntity) {
            viewModel.userInfoLiveData.value = userInfo
        }
    }
