package app.ui.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.login.LoginUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrerio.forbes.R
import com.lanrerio.forbes.app.BaseViewBindingFragment
import com.lanrerio.forbes.data.entity.UserHomeEntity
import com.lanrerio.forbes.data.entity.UserInfoEntity
import com.lanrerio.forbes.databinding.FragmentMeBinding
import com.lanrerio.forbes.ui.me.MeViewModel
import com.lanrerio.forbes.ui.me.setting.SettingActivity
import com.lanrerio.forbes.ui.me.userinfo.UserInfoActivity

/**
 * 我的: 用户卡片, 收藏/评论/荐读数, 设置和资料入口; 未登录时点卡片去登录
 */
class MeFragment : BaseViewBindingFragment<FragmentMeBinding>() {

    // The children (collect, comment, recommend lists) share it through requireParentFragment().
    private val viewModel: MeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    private var statusBarDarkFont = true

    override fun init(savedInstanceState: Bundle?) {
        binding.settingTv.setOnClickListener { startActivity(Intent(requireContext(), SettingActivity::class.java)) }
        binding.userLl.setOnClickListener {
            if (UserInfoUtil.hasLogin()) {
                startActivity(Intent(requireContext(), UserInfoActivity::class.java))
            } else {
                LoginUtil.toLogin(requireActivity())
            }
        }
        viewModel.userInfoLiveData.observe(this) { showUser(it) }
        viewModel.userHomeLiveData.observe(this) { showCounts(it.second) }
        viewModel.statusBarLiveData.observe(this) {
            statusBarDarkFont = it
            ImmersionBar.with(this).statusBarDarkFont(it).init()
        }
        // 1 荐读变了, 3 收藏变了: 收藏列表在 first 为 true 时重载, 荐读列表在 false 时
        LiveEventBus.get<Int>("user_status_refresh").observe(this) {
            viewModel.userHome(UserInfoUtil.userId(), it == 3)
        }
    }

    /**
     * MainActivity resumes the tab each time it is shown, after a login or logout elsewhere too.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont).init()
        if (UserInfoUtil.hasLogin()) {
            viewModel.getUserInfo()
            viewModel.userHome(UserInfoUtil.userId(), false)
        } else {
            showUser(null)
            showCounts(UserHomeEntity())
        }
    }

    private fun showUser(info: UserInfoEntity?) {
        binding.nameTv.text = info?.name ?: "点击登录"
        binding.introTv.text = info?.brief_introduction.orEmpty()
        if (info == null) {
            binding.avatarIv.setImageResource(R.drawable.default_head_portrait)
            binding.headBgIv.setImageDrawable(null)
            return
        }
        Glide.with(this).asBitmap().load(info.avatar_url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.avatarIv.setImageBitmap(resource)
                binding.headBgIv.setImageBitmap(resource)
                viewModel.getStatusBarColor(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun showCounts(home: UserHomeEntity) {
        binding.collectCountTv.text = "收藏 ${home.favorites_count}"
        binding.commentCountTv.text = "评论 ${home.comment_count}"
        binding.recommendCountTv.text = "荐读 ${home.recommend_read_count}"
    }

    /**
     * 子列表空视图的高度: 卡片和计数以下的部分
     */
    fun getEmptyViewHeight(): Int = binding.root.height - binding.countLl.bottom

    companion object {
        fun newInstance() = MeFragment()
    }
}
