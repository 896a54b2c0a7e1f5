/*
 * Edits the introduction. The current text arrives in the "content" extra, and the trimmed text
 * goes to updateIntroduction on save. The page closes on the next userInfoLiveData value, while an
 * error only shows a toast and keeps it open.
 */
package com.lanrerio.forbes.ui.me.userinfo

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.verify.EditIntroBaseActivity
import app.util.ToastUtils
import com.lanrerio.forbes.databinding.ActivityEditTextBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改个人简介, 保存成功后关闭
 */
@AndroidEntryPoint
class EditIntroActivity : EditIntroBaseActivity<ActivityEditTextBinding>() {

    private val viewModel: UserInfoViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        viewBinding.run {
            titleBar.title = "个人简介"
            contentEdt.setText(intent.getStringExtra("content"))
            saveBtn.setOnClickListener { viewModel.updateIntroduction(contentEdt.text.toString().trim()) }
        }
        viewModel.userInfoLiveData.observe(this) { finish() }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
    }
}
