/*
 * Customizes the SecVerify one-click login authorization page. It hides the SDK's own body and
 * title, lays its own view over the container and routes that view's buttons to the SDK's hidden
 * controls. onCreate adds the view. onResume copies the number text from the SDK's
 * securityPhoneText and attaches the listeners.
 */
package app.ui.verify

import android.view.View
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.mob.secverify.SecVerify
import com.mob.secverify.ui.component.LoginAdapter
import com.lanrerio.forbes.databinding.AdapterVerifyBindPhoneBinding
import com.lanrerio.forbes.ui.me.userinfo.BindPhoneActivity
import org.jetbrains.anko.startActivity

class VerifyBindPhoneAdapter : LoginAdapter() {

    /**
     * Inflated lazily with the page activity's inflater, so it is first touched in onCreate once
     * the activity exists.
     */
    private val viewBinding: AdapterVerifyBindPhoneBinding by lazy {
        AdapterVerifyBindPhoneBinding.inflate(activity.layoutInflater)
    }

    private var url = ""

    /**
     * 添加视图
     */
    private fun addBindingView() {
        // 隐藏默认的主体布局
        bodyView.visibility = View.GONE
        // 去除默认的标题栏
        titlelayout.visibility = View.GONE
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The custom layout fills the container in place of the hidden default views.
        containerView.addView(viewBinding.root, params)
    }

    override fun onCreate() {
        super.onCreate()
        ImmersionBar.with(activity)
            .statusBarDarkFont(true)
            .init()
        addBindingView()
    }

    override fun onResume() {
        super.onResume()
        with(viewBinding) {
            // Refreshed on every resume from the SDK's phone text view.
            phoneTv.text = securityPhoneText.text
            // 登录按钮：勾选协议后触发SDK的登录按钮
            loginBtn.setOnClickListener {
                // Tapping the custom button counts as accepting the agreement: the SDK checkbox is
                // ticked before its login button is clicked.
                this@VerifyBindPhoneAdapter.agreementCheckbox.isChecked = true
                this@VerifyBindPhoneAdapter.loginBtn.performClick()
            }
            // 返回按钮
            backIv.setOnClickListener {
                SecVerify.finishOAuthPage()
            }
            // 其他方式登录：跳转绑定手机号页面
            phoneCodeLoginBtn.setOnClickListener {
                // 关闭授权页
                SecVerify.finishOAuthPage()
                // The authorization page closes first, then binding by phone code opens in its own
                // activity.
                activity.startActivity<BindPhoneActivity>()
            }
        }
    }
}
