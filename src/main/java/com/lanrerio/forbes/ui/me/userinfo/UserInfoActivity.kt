/*
 * Shows and edits the signed-in user's profile. Each row opens an editor page, a chooser or a date
 * picker, or starts a binding flow through UserInfoViewModel. Every change comes back through
 * userInfoLiveData, which showUserInfo renders and caches in userInfo so that later clicks read
 * current values. onResume reloads the profile, which is how edits made on the nickname and
 * introduction pages show up here. Loading and error LiveData drive a loading overlay and toasts.
 */
package com.lanrerio.forbes.ui.me.userinfo

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.common.dialog.OperateDialog
import app.ui.verify.UserInfoBaseActivity
import app.util.AuthPageHelper
import app.util.PhotoHelper
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.UserInfoEntity
import com.lanrerio.forbes.databinding.ActivityUserInfoBinding
import com.umeng.socialize.UMShareAPI
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

/**
 * 个人资料: 头像, 昵称, 性别, 生日, 简介, 绑定手机号/微信/微博
 */
@AndroidEntryPoint
class UserInfoActivity : UserInfoBaseActivity<ActivityUserInfoBinding>() {

    private val viewModel: UserInfoViewModel by viewModels()

    private val photoHelper = PhotoHelper()

    /**
     * Holds empty defaults until the first userInfoLiveData value; the click handlers read from
     * it.
     */
    private var userInfo = UserInfoEntity()

    override fun init(savedInstanceState: Bundle?) {
        photoHelper.attach(this)
        viewBinding.run {
            avatarIv.setOnClickListener {
                // The pick callback is registered before the gallery opens, and a null file
                // uploads nothing.
                photoHelper.pickImage { file -> file?.let { viewModel.uploadAvatar(it) } }
                photoHelper.openGallery()
            }
            nickNameTv.setOnClickListener { startActivity<EditNickNameActivity>("content" to userInfo.name) }
            introTv.setOnClickListener { startActivity<EditIntroActivity>("content" to userInfo.brief_introduction) }
            sexTv.setOnClickListener {
                OperateDialog.Builder()
                    .setFirstText("男")
                    .setFirstCallback { viewModel.updateSex(1) }
                    .setSecondText("女")
                    .setSecondCallback { viewModel.updateSex(2) }
                    .setThreeText("取消")
                    .show(supportFragmentManager)
            }
            birthdayTv.setOnClickListener { pickBirthday() }
            // A bound account ignores the tap, so each binding flow starts only from the 未绑定
            // state.
            phoneTv.setOnClickListener { if (!userInfo.bind_phone) viewModel.toBindPhone(this@UserInfoActivity) }
            wechatTv.setOnClickListener { if (!userInfo.bind_wechat) viewModel.bindWeChat(this@UserInfoActivity) }
            weiboTv.setOnClickListener { if (!userInfo.bind_weibo) viewModel.bindWeibo(this@UserInfoActivity) }
        }
        viewModel.userInfoLiveData.observe(this) { showUserInfo(it) }
        viewModel.loadingLiveData.observe(this) {
            if (it) AuthPageHelper.showLoading(this) else AuthPageHelper.hideLoading()
        }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
    }

    // 从编辑页返回时刷新
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    private fun showUserInfo(info: UserInfoEntity) {
        userInfo = info
        viewBinding.run {
            Glide.with(this@UserInfoActivity).load(info.avatar_url).placeholder(R.drawable.default_head_portrait)
                .into(avatarIv)
            nickNameTv.text = info.name
            sexTv.text = when (info.sex) {
                1 -> "男"
                2 -> "女"
                else -> "未设置"
            }
            birthdayTv.text = info.birthday.ifEmpty { "未设置" }
            introTv.text = info.brief_introduction.ifEmpty { "未设置" }
            phoneTv.text = if (info.bind_phone) info.phone else "未绑定"
            wechatTv.text = if (info.bind_wechat) "已绑定" else "未绑定"
            weiboTv.text = if (info.bind_weibo) "已绑定" else "未绑定"
        }
    }

    /**
     * 生日 yyyy-MM-dd, 未设置时从 1990-01-01 选起
     */
    private fun pickBirthday() {
        // Example: "1995-07-03" gives [1995, 7, 3]. An empty or partial value such as "" or
        // "1995-07" yields fewer than three numbers and falls back to 1990-01-01.
        val date = userInfo.birthday.split("-").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 } ?: listOf(1990, 1, 1)
        // DatePickerDialog months run from 0 to 11, hence the -1 going in and the +1 coming out:
        // July is month 6 in the dialog and "07" in the saved string.
        DatePickerDialog(this, { _, year, month, day ->
            viewModel.updateBirthday("%d-%02d-%02d".format(year, month + 1, day))
        }, date[0], date[1] - 1, date[2]).show()
    }

    // 微信/微博授权结果交给友盟
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, a WeChat or Weibo authorization that returns through
        // onActivityResult would not reach the Umeng SDK or its auth listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
