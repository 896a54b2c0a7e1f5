/*
 * Runs the user profile screen: it loads the current user, sends single-field profile edits and
 * avatar changes to the repository, and links a phone, WeChat or Weibo account. Each profile call
 * is a Flow collected in viewModelScope. The handlers defined in this class raise and clear the
 * BaseViewModel loading flag in onStart and onCompletion, send errors to handleError and publish
 * results on userInfoLiveData. WeChat and Weibo go through UMShareAPI authorization listeners that
 * receive this view model. Phone binding uses SecVerify one-tap verification and falls back to
 * BindPhoneActivity; a successful phone bind or bindOther call refreshes the profile through
 * getUserInfo.
 */
package com.lanrerio.forbes.ui.me.userinfo

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.RepositoryImpl
import app.data.network.CommonService
import app.ui.verify.VerifyBindPhoneAdapter
import app.util.AuthPageHelper
import app.util.ToastUtils
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.lanrerio.forbes.data.entity.BaseResponse
import com.lanrerio.forbes.data.entity.TokenEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class UserInfoViewModel @Inject constructor(
) : BaseViewModel() {
    @Inject
    lateinit var repositoryImpl: RepositoryImpl

    /**
     * The success handlers in this class write this with .value, which must run on the main
     * thread; viewModelScope's default main dispatcher meets that.
     */
    val userInfoLiveData = MutableLiveData<UserInfoEntity>()

    fun bindWeChat(activity: Activity) {
        // Bail out with a toast before touching the share config when WeChat is absent, so no
        // authorization is attempted.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show("请先安装微信")
            return
        }
        val shareConfig = UMShareConfig()
        // The config is applied before getPlatformInfo so that the request below requires
        // authorization while fetching the profile.
        shareConfig.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(shareConfig)

        // The result arrives later in this listener, which gets the activity and this view model
        // rather than a return value.
        val weChatAuthListener = WeChatAuthListener(activity, this)
        UMShareAPI.get(activity)
            .getPlatformInfo(
                activity, SHARE_MEDIA.WEIXIN, weChatAuthListener
            )
    }

    fun bindWeibo(activity: Activity) {
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            ToastUtils.show("请先安装新浪微博")
            return
        }
        val shareConfig = UMShareConfig()
        shareConfig.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(shareConfig)
        // Same sequence as bindWeChat, with SHARE_MEDIA.SINA as the platform.
        val weiboAuthListener = WeiboAuthListener(activity, this)
        UMShareAPI.get(activity)
            .getPlatformInfo(activity, SHARE_MEDIA.SINA, weiboAuthListener)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            // onCompletion sits before catch, so it runs and clears loading on both success and
            // failure; catch then absorbs the error so it does not escape the launched coroutine.
            repositoryImpl.getUserInfo()
                .onStart { GetUserInfoStart() }
                .onCompletion { GetUserInfoCompletion() }
                .catch { e -> GetUserInfoErrorHandler(e) }
                .collect { GetUserInfoSuccess(it) }
        }
    }

    /**
     * 绑定手机号
     */
    fun toBindPhone(activity: Activity) {
        // 显示加载框
        AuthPageHelper.showLoading(activity)
        // 设置授权页适配器
        SecVerify.setAdapterClass(VerifyBindPhoneAdapter::class.java)
        // Every exit from verification dismisses the loading shown above: cancel and failure do it
        // here, and the onComplete path does it in BindPhoneErrorHandler or BindPhoneSuccess.
        SecVerify.verify {
            it.onComplete { secVerifyResult: VerifyResult ->
                viewModelScope.launch {
                    // The SecVerify callback is not a coroutine, so a new coroutine is launched
                    // for the bind request; catch comes before collect, so a failed bind shows a
                    // toast instead of throwing.
                    repositoryImpl.bindAccount(
                        "phone",
                        secVerifyResult.opToken,
                        secVerifyResult.token,
                        secVerifyResult.operator,
                        "",
                        ""
                    )
                        .onCompletion {}
                        .catch { e -> BindPhoneErrorHandler() }
                        .collect { BindPhoneSuccess() }
                }
            }
            it.onCancel {
                // 用户点击的是取消按钮
                AuthPageHelper.dismissLoading()
            }
            // The exception is not inspected; any verification failure sends the user to
            // BindPhoneActivity instead.
            it.onFailure { e: VerifyException ->
                AuthPageHelper.dismissLoading()
                val intent = Intent(activity, BindPhoneActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Within this class only forwardAvatar calls this; the success handler stores the returned
     * entity in userInfoLiveData.
     */
    private fun updateAvatar(avatarUrl: String, avatarId: String) {
        val params = HashMap<String, String>()
        params["avatar_url"] = avatarUrl
        params["avatar_id"] = avatarId
        viewModelScope.launch {
            repositoryImpl.updateUserInfo(params)
                .onStart { UpdateAvatarLoadingStart() }
                .onCompletion { UpdateAvatarCompletion() }
                .catch { e -> UpdateAvatarErrorHandler(e) }
                .collect { UpdateAvatarSuccess(it) }
        }
    }

    fun updateNickName(nickName: String) {
        val params = HashMap<String, String>()
        params["name"] = nickName
        viewModelScope.launch {
            // By Flow semantics, the later onStart runs first, so NickNameLoadingShow runs before
            // NickNameLoadingStart. The earlier onCompletion runs first, so NickNameLoadingEnd
            // runs before NickNameLoadingHide. Both completion hooks receive the failure cause
            // because catch comes after them.
            repositoryImpl.updateUserInfo(params)
                .onStart { NickNameLoadingStart(this) }
                .onCompletion { NickNameLoadingEnd(this, it) }
                .onStart { NickNameLoadingShow(this) }
                .onCompletion { NickNameLoadingHide(this, it) }
                .catch { e -> NickNameErrorHandler(this, e) }
                .collect { NickNameResultSetter(it) }
        }
    }

    fun updateSex(sex: Int) {
        val params = HashMap<String, String>()
        // The request map holds only strings, so the Int is sent as its decimal text; for example
        // 2 becomes "2".
        params["sex"] = "$sex"
        viewModelScope.launch {
            repositoryImpl.updateUserInfo(params)
                .onStart { SexLoadingStart(this) }
                .onCompletion { UpdateSexCompletion(this@UserInfoViewModel)(this, it) }
                .catch { e -> UpdateSexError(this@UserInfoViewModel)(this, e) }
                .collect { UpdateSexResult(this@UserInfoViewModel)(it) }
        }
    }

    fun uploadAvatar(file: File) {
        viewModelScope.launch {
            repositoryImpl.uploadAvatar(file)
                .onStart { UploadAvatarStart(this@UserInfoViewModel)(this) }
                .onCompletion { UploadAvatarEnd(this@UserInfoViewModel)(this, it) }
                .catch { e -> UploadAvatarError(this@UserInfoViewModel)(this, e) }
                .collect { UploadAvatarSuccess(this@UserInfoViewModel)(it) }
        }
    }

    fun updateBirthday(birthday: String) {
        val params = HashMap<String, String>()
        // The birthday string is sent as given; no format check happens here.
        params["birthday"] = birthday
        viewModelScope.launch {
            repositoryImpl.updateUserInfo(params)
                .onStart { UpdateBirthdayLoadingStart() }
                .onCompletion { UpdateBirthdayCompletion() }
                .catch { e -> UpdateBirthdayErrorHandler(e) }
                .collect { UpdateBirthdaySuccess(it) }
        }
    }

    fun updateIntroduction(introduction: String) {
        val params = HashMap<String, String>()
        params["brief_introduction"] = introduction
        viewModelScope.launch {
            repositoryImpl.updateUserInfo(params)
                .onStart { UpdateIntroductionLoadingStart() }
                .onCompletion { UpdateIntroductionCompletion() }
                .catch { e -> IntroductionErrorHandler(this, e) }
                .collect { IntroductionResultSetter(it) }
        }
    }

    /**
     * These on* methods do the work for the avatar, birthday and introduction flows. Completion
     * clears loading whether the flow ended normally or with an error.
     */
    private fun onUpdateAvatarCompletion() {
        setLoading(false)
    }

    private fun onUpdateAvatarError(error: Throwable) {
        handleError(error)
    }

    private fun onUpdateAvatarSuccess(entity: UserInfoEntity) {
        userInfoLiveData.value = entity
    }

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

    private fun onUpdateIntroductionLoadingStart() {
        setLoading(true)
    }

    private fun onUpdateIntroductionCompletion() {
        setLoading(false)
    }

    private fun GetUserInfoStart() {
        setLoading(true)
    }

    private fun GetUserInfoCompletion() {
        setLoading(false)
    }

    private fun GetUserInfoErrorHandler(error: Throwable) {
        handleError(error)
    }

    private fun GetUserInfoSuccess(entity: UserInfoEntity) {
        userInfoLiveData.value = entity
    }

    /**
     * The exception is ignored here; only the loading dialog is closed. Unlike BindPhoneSuccess,
     * the SecVerify page is not finished.
     */
    private fun BindPhoneErrorHandler() {
        AuthPageHelper.dismissLoading()
        ToastUtils.show("绑定失败")
    }

    /**
     * 一键绑定成功: 关闭授权页, 刷新用户信息
     */
    private fun BindPhoneSuccess() {
        AuthPageHelper.dismissLoading()
        // This closes the authorization page SecVerify opened, before the refresh starts.
        SecVerify.finishOAuthPage()
        ToastUtils.show("绑定成功")
        // This starts a separate coroutine, so the new profile reaches userInfoLiveData after this
        // method returns.
        getUserInfo()
    }

    private fun UpdateAvatarLoadingStart() {
        setLoading(true)
    }

    // The flows above call the handlers by these names.
    private fun UpdateAvatarCompletion() = onUpdateAvatarCompletion()
    private fun UpdateAvatarErrorHandler(error: Throwable) = onUpdateAvatarError(error)
    private fun UpdateAvatarSuccess(entity: UserInfoEntity) = onUpdateAvatarSuccess(entity)
    private fun UpdateBirthdayLoadingStart() = onUpdateBirthdayLoadingStart()
    private fun UpdateBirthdayCompletion() = onUpdateBirthdayCompletion()
    private fun UpdateBirthdayErrorHandler(error: Throwable) = onUpdateBirthdayError(error)
    private fun UpdateBirthdaySuccess(entity: UserInfoEntity) = onUpdateBirthdaySuccess(entity)
    private fun UpdateIntroductionLoadingStart() = onUpdateIntroductionLoadingStart()
    private fun UpdateIntroductionCompletion() = onUpdateIntroductionCompletion()

    /**
     * UploadAvatarSuccess reaches the private updateAvatar through this.
     */
    fun forwardAvatar(avatarUrl: String, avatarId: String) = updateAvatar(avatarUrl, avatarId)

    /**
     * 绑定微信/微博 (授权回调里调用), 成功后刷新用户信息
     */
    fun bindOther(bind: suspend CommonService.() -> BaseResponse<TokenEntity>) {
        // The lambda runs with the repository's CommonService as receiver, so the caller chooses
        // the bind endpoint and its arguments.
        viewModelScope.launch {
            try {
                val response = repositoryImpl.commonService().bind()
                // An unsuccessful response is not treated as an exception; only its error message
                // is toasted, and the profile is not refreshed.
                if (response.success()) getUserInfo() else ToastUtils.show(response.error.message)
            } catch (e: Exception) {
                // Exceptions thrown by the request itself, as opposed to error responses, go to
                // the shared BaseViewModel handler.
                handleError(e)
            }
        }
    }
}
