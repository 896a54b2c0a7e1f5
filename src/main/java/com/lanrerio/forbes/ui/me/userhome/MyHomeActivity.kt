/*
 * Shows the signed-in user's own home. The follow and block buttons are hidden, three tabs show
 * recommended reads, comments and favorites, and the header is filled from the shared user view
 * model. The tab and header helpers come from the other home screen's file.
 */
package com.lanrerio.forbes.ui.me.userhome

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.me.UserInfoUtil
import app.ui.me.collect.CollectListFragment
import app.ui.me.comment.CommentListFragment
import app.ui.me.recommend.di.RecommendReadFragment
import app.util.ToastUtils
import com.lanrerio.forbes.databinding.ActivityUserHomeBinding
import com.lanrerio.forbes.ui.me.MeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.me.userhome.di.MyHomeBaseActivity

/**
 *    desc   : 我的主页: 荐读, 评论和收藏
 */
@AndroidEntryPoint
class MyHomeActivity : MyHomeBaseActivity<ActivityUserHomeBinding>() {

    // activity scoped: the tabs find it through requireActivity()
    private val meViewModel by ViewModelLazy(MeViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this))

    override fun init(savedInstanceState: Bundle?) {
        // The id comes from the stored user info and not from an intent, so this screen needs no
        // extras.
        val userId = UserInfoUtil.userId()
        binding.followBtn.visibility = View.GONE
        binding.blackBtn.visibility = View.GONE
        // Each tab gets a factory lambda, so a fragment is built only when the pager asks for that
        // page.
        binding.showTabs(
            this, "荐读" to { RecommendReadFragment.newInstance(userId) },
            "评论" to { CommentListFragment.newInstance(userId) }, "收藏" to { CollectListFragment.newInstance() }
        )
        meViewModel.userHomeLiveData.observe(this) { binding.showHeader(it.second) }
        meViewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
        // The header updates every time userHomeLiveData emits and reads the profile from second;
        // false is passed through to userHome unchanged.
        meViewModel.userHome(userId, false)
    }
}
