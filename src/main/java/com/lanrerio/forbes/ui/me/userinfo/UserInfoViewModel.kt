package com.lanrerio.forbes.ui.me.userinfo

import com.lanrerio.forbes.data.entity.UserInfoEntity

class UserInfoViewModel {

    private fun onUpdateAvatarCompletion() {
        setLoading(false)
    }

    private fun onUpdateAvatarError(error: Throwable) {
        handleError(error)
    }

    /**
     * Replaces the whole user info with the returned entity, so observers redraw every field as
     * returned, not only the avatar.
     */
    private fun onUpdateAvatarSuccess(entity: UserInfoEntity) {
        userInfoLiveData.value = entity
    }

    /**
     * The matching completion handler clears this same loading flag.
     */
    private fun onUpdateBirthdayLoadingStart() {
        setLoading(true)
    }

    private fun onUpdateBirthdayCompletion() {
        setLoading(false)
    }

    private fun onUpdateBirthdayError(error: Throwable) {
        handleError(error)
    }

    private fun onUpdateBirthdaySuccess(entity: UserInfoEntity) {
        userInfoLiveData.value = entity
    }

    private fun onUpdateIndustryLoadingStart() {
        setLoading(true)
    }

    private fun onUpdateIndustryCompletion() {
        setLoading(false)
    }

}
