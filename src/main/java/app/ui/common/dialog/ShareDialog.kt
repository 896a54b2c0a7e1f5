/*
 * Shows a bottom-anchored share sheet that hands one set of share parameters to whichever target
 * the user taps. newInstance packs the type, title, content, image URL and link into the fragment
 * arguments. init copies them into fields and wires the buttons. Each share button logs a report
 * event, passes the stored fields to ShareHelper, and then dismisses. The animation style is set
 * as the view is created, and the window is sized and placed in onStart.
 */
package app.ui.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseViewBindingDialog
import app.util.DataReportUtil
import app.util.ShareHelper
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.DialogShareBinding
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialog : BaseViewBindingDialog<DialogShareBinding>() {
    companion object {
        /**
         * Values travel in the arguments Bundle, so they are restored if the system recreates the
         * fragment. Omitted strings default to empty.
         */
        fun newInstance(type: Int, title: String = "", content: String = "", imgUrl: String = "", url: String = ""): ShareDialog {
            return ShareDialog().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("title", title)
                    putString("content", content)
                    putString("imgUrl", imgUrl)
                    putString("url", url)
                }
            }
        }
    }

    var type = 0
    var title = ""
    var content = ""
    var imgUrl = ""
    var url = ""

    override fun init(savedInstanceState: Bundle?) {
        // If the dialog was created without arguments, these fall back to type 0 and empty
        // strings.
        type = arguments?.getInt("type") ?: 0
        title = arguments?.getString("title") ?: ""
        content = arguments?.getString("content") ?: ""
        imgUrl = arguments?.getString("imgUrl") ?: ""
        url = arguments?.getString("url") ?: ""
        binding.run {
            secondBtn.setOnClickListener { onCloseClick(it) }
            wechatTv.setOnClickListener { onWechatClick(it) }
            wechatMomentTv.setOnClickListener { onWechatMomentClick(it) }
            weiboTv.setOnClickListener { onWeiboClick(it) }
            systemTv.setOnClickListener { onSystemShareClick(it) }
        }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onWechatClick(view: View?) {
        DataReportUtil.addDataReport("app_key_weixin_share_click", "app_key_group_share")
        // Each share handler reports first, then shares, then dismisses. requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        ShareHelper.share(requireActivity(), type, SHARE_MEDIA.WEIXIN, title, content, imgUrl, url)
        dismiss()
    }

    private fun onWechatMomentClick(view: View?) {
        DataReportUtil.addDataReport("app_key_weixin_moments_click", "app_key_group_share")
        ShareHelper.share(requireActivity(), type, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, imgUrl, url)
        dismiss()
    }

    private fun onWeiboClick(view: View?) {
        DataReportUtil.addDataReport("app_key_weibo_share_click", "app_key_group_share")
        ShareHelper.share(requireActivity(), type, SHARE_MEDIA.SINA, title, content, imgUrl, url)
        dismiss()
    }

    private fun onSystemShareClick(view: View?) {
        DataReportUtil.addDataReport("app_key_system_share_click", "app_key_group_share")
        // System share takes a Context and no SHARE_MEDIA target, unlike the three platform
        // buttons.
        ShareHelper.shareSystem(requireContext(), type, title, content, imgUrl, url)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applies the bottom enter/exit animation style before delegating view creation to the
        // base class.
        setStyle(R.style.AnimationBottomEnterBottomExit)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        // Runs after super.onStart. It stretches the dialog to full width, pins it to the bottom
        // and dims the background to 40%.
        super.onStart()
        setFullWidth()
        setGravity(Gravity.BOTTOM)
        setDimAmount(0.4f)
    }
}
