/*
 * Shows another user's home and also defines the header and tab helpers that both home screens
 * share. The user id arrives as an intent extra set by startAction. The profile loaded through the
 * shared user view model sets the follow and block states, and the buttons then flip those states
 * through this screen's own view model, whose LiveData drives the button labels.
 */
package com.lanrerio.forbes.ui.me.userhome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.me.comment.CommentListFragment
import app.ui.me.recommend.di.RecommendReadFragment
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrerio.forbes.R
import com.lanrerio.forbes.data.entity.UserHomeEntity
import com.lanrerio.forbes.databinding.ActivityUserHomeBinding
import com.lanrerio.forbes.ui.me.MeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.me.userhome.di.UserHomeBaseActivity

/**
 *    desc   : 他人主页: 关注, 拉黑, 荐读和评论
 */
@AndroidEntryPoint
class UserHomeActivity : UserHomeBaseActivity<ActivityUserHomeBinding>() {

    companion object {
        @JvmStatic
        fun startAction(context: Context, userId: Int) {
            // The extra key "userId" must match the key read in init.
            context.startActivity(Intent(context, UserHomeActivity::class.java).putExtra("userId", userId))
        }
    }

    private val viewModel by ViewModelLazy(UserHomeViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this))

    // activity scoped: the tabs find it through requireActivity()
    private val meViewModel by ViewModelLazy(MeViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this))

    override fun init(savedInstanceState: Bundle?) {
        // With no extra the id is 0, and that id is passed to the tabs and requests.
        val userId = intent.getIntExtra("userId", 0)
        binding.showTabs(this, "荐读" to { RecommendReadFragment.newInstance(userId) }, "评论" to { CommentListFragment.newInstance(userId) })
        binding.followBtn.setOnClickListener {
            // A null state counts as not following, so a tap before the profile has loaded sends a
            // follow request.
            if (viewModel.followState.value == true) viewModel.cancelFollows(userId) else viewModel.follows(userId)
        }
        binding.blackBtn.setOnClickListener {
            // Same rule as follow: until the profile arrives, banState is null and a tap blocks
            // the user.
            if (viewModel.banState.value == true) viewModel.cancelBanUser(userId) else viewModel.banUser(userId)
        }
        meViewModel.userHomeLiveData.observe(this) {
            binding.showHeader(it.second)
            // Only 1 counts as true for is_follow and is_black; any other value shows as false.
            viewModel.followState.value = it.second.is_follow == 1
            viewModel.banState.value = it.second.is_black == 1
        }
        // Labels are driven only by these states, so a follow result stored in followState updates
        // the button without reloading the profile.
        viewModel.followState.observe(this) { binding.followBtn.text = if (it) "已关注" else "关注" }
        viewModel.banState.observe(this) { binding.blackBtn.text = if (it) "取消拉黑" else "拉黑" }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
        meViewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
        meViewModel.userHome(userId, false)
    }
}

/**
 * 头部: 头像和名字
 */
internal fun ActivityUserHomeBinding.showHeader(home: UserHomeEntity) {
    nameTv.text = home.name
    // Glide.with(view) ties the request to that view's lifecycle, and the default portrait shows
    // while the image loads.
    Glide.with(headPortraitIv).load(home.avatar_url).placeholder(R.drawable.default_head_portrait).into(headPortraitIv)
}

/**
 * 标签页, 每页一个列表
 */
internal fun ActivityUserHomeBinding.showTabs(activity: FragmentActivity, vararg tabs: Pair<String, () -> Fragment>) {
    // FragmentStateAdapter can destroy and rebuild fragments, so each tab holds a factory and not
    // a fragment instance.
    contentVp.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int) = tabs[position].second()
    }
    // The mediator matches tab titles to pages by position; attach must come after the adapter is
    // set.
    TabLayoutMediator(tabLayout, contentVp) { tab, position -> tab.text = tabs[position].first }.attach()
}
