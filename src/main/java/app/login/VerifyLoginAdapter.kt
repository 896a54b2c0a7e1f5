/*
 * Replaces the built-in layout of the one-click login authorization page with a custom view and
 * routes that view's controls to the SDK's own widgets. onCreate hides the SDK body and title bar
 * and mounts the inflated binding. onResume copies the phone text, builds the agreement text and
 * sets the click handlers. The custom agreement checkbox writes its state into the SDK checkbox.
 * The custom login button only clicks the SDK's login button, so the SDK still carries out the
 * login.
 */
package app.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.config.RiverGodHelper
import app.util.AuthPageHelper
import app.util.DataReportUtil
import app.util.LoginConfig
import app.util.ToastUtils
import com.mob.secverify.SecVerify
import com.mob.secverify.ui.component.LoginAdapter
import com.lanrerio.forbes.R
import com.lanrerio.forbes.databinding.AdapterVerifyLoginBinding
import com.lanrerio.forbes.ui.login.LoginActivity
import com.lanrerio.forbes.ui.web.WebViewActivity
import org.jetbrains.anko.startActivity

class VerifyLoginAdapter : LoginAdapter() {
    /**
     * Inflated on first access, which happens in init during onCreate, using the host activity's
     * layout inflater.
     */
    private val viewBinding: AdapterVerifyLoginBinding by lazy {
        AdapterVerifyLoginBinding.inflate(
            activity.layoutInflater
        )
    }
    /**
     * Agreement URL for the current operator, written by buildSpanString and read only when the
     * operator link is tapped. It keeps its earlier value, which starts empty, if the operator
     * type matches none of the three handled values.
     */
    private var url = ""

    override fun onCreate() {
        super.onCreate()
        init()
        //创建页面弹出时打点
        DataReportUtil.addData("app_key_sign_in_show", "app_key_group_sign_in")
    }

    @SuppressLint("InflateParams")
    private fun init() {
        // 设置授权页面Body是否显示
        bodyView
            .visibility = View.GONE
        // 设置标题栏是否显示
        titlelayout
            .visibility = View.GONE
        // The custom layout fills the SDK's container and takes the place of the hidden body and
        // title bar.
        containerView.addView(
            viewBinding.root,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Copies the number text from the SDK's phone view into the custom layout.
        viewBinding.phoneTv.text = securityPhoneText.text

        viewBinding.agreementCb.text = buildSpanString()
        // Without LinkMovementMethod, the ClickableSpans built in buildSpanString would not
        // receive taps.
        viewBinding.agreementCb.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.agreementCb.setBackgroundColor(Color.TRANSPARENT)
        // The custom checkbox starts from the SDK checkbox's state, and the login button stays
        // enabled only while the agreement is checked.
        viewBinding.agreementCb.isChecked = agreementCheckbox.isChecked
        viewBinding.loginBtn.isEnabled = viewBinding.agreementCb.isChecked
        //自定义勾选框的状态同步到授权页的勾选框和登录按钮
        viewBinding.agreementCb.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            agreementCheckbox.isChecked = isChecked
            viewBinding.loginBtn.isEnabled = isChecked
        }
        // 设置一键登录按钮点击事件
        viewBinding.loginBtn.setOnClickListener {
            // The visible button just triggers the SDK's own login button, so the SDK's login flow
            // runs; the event is reported after the click.
            loginBtn.performClick()
            DataReportUtil.addData("app_key_local_login", "app_key_group_sign_in")

        }

        viewBinding.backIv.setOnClickListener {
            // Closes the helper's page and the SDK authorization page together.
            AuthPageHelper.finishPage()
            SecVerify.finishOAuthPage()
        }

        viewBinding.phoneCodeLoginBtn.setOnClickListener {
            AuthPageHelper.finishPage()
            SecVerify.finishOAuthPage()
            // Both pages are closed before LoginActivity is started.
            activity.startActivity<LoginActivity>()
        }

        viewBinding.wechatIv.setOnClickListener {
            // Third-party login is blocked with a toast until the agreement is checked; the next
            // button repeats this guard.
            if (!viewBinding.agreementCb.isChecked) {
                ToastUtils.showToast("请勾选协议")
                return@setOnClickListener
            }
            LoginUtil.jumpOtherLogin(activity, 0)
        }

        viewBinding.weiboIv.setOnClickListener {
            if (!viewBinding.agreementCb.isChecked) {
                ToastUtils.showToast("请勾选协议")
                return@setOnClickListener
            }
            // Same as the handler above except for the second argument.
            LoginUtil.jumpOtherLogin(activity, 1)
        }
    }

    /**
     * 构建运营商协议的字符串
     */
    private fun buildSpanString(): SpannableString {
        var protocolText = ""
        // The operator type picks the protocol title and its URL. Any other value leaves
        // protocolText empty and url unchanged.
        if (LoginConfig.getOperatorType() === 1) {
            protocolText = "《中国移动认证服务条款》"
            url = "https://wap.cmpassport.com/resources/html/contract.html"
        } else if (LoginConfig.getOperatorType() === 2) {
            protocolText = "《中国联通认证服务条款》"
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html"
        } else if (LoginConfig.getOperatorType() === 3) {
            protocolText = "《中国电信认证服务条款》"
            url =
                "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
        }

        // Every span offset below comes from searching this string, so each searched piece must
        // appear in it exactly as built here.
        val finalText = "阅读并同意${protocolText}及《" + activity.getString(R.string.app_name) +
            "用户协议》和《隐私条款》"

        val agreementText =
            "《" + activity.getString(R.string.app_name) + "用户协议》"

        val themeColor: Int = ContextCompat.getColor(activity, R.color.sub_text_color)
        val protocolColor: Int = ContextCompat.getColor(activity, R.color.main_gold_color)
        val userAgreementColor: Int = ContextCompat.getColor(
            activity,
            R.color.main_gold_color
        )
        val privacyColor: Int = ContextCompat.getColor(activity, R.color.main_gold_color)

        val ss = SpannableString(finalText)
        val protocolStart: Int
        val userAgreementStart: Int
        val privacyStart: Int
        // With an unknown operator, protocolText is empty, so indexOf returns 0 and the protocol
        // spans below cover zero characters.
        protocolStart = finalText.indexOf(protocolText)

        // The base color covers the whole text. The gold spans added afterwards on the three links
        // are applied over it.
        ss.setSpan(ForegroundColorSpan(themeColor), 0, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    gotoAgreementPage(url, "")
                }

                // Because super is not called, the default link color and underline are skipped,
                // so the color comes only from the ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            protocolStart,
            protocolStart + protocolText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ss.setSpan(
            ForegroundColorSpan(protocolColor),
            protocolStart,
            protocolStart + protocolText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (!TextUtils.isEmpty(agreementText)) {
            // The position is found by searching because the app name's length shifts where this
            // title starts.
            userAgreementStart = finalText.indexOf(agreementText)
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        gotoAgreementPage(RiverGodHelper.getAppConfig().protocol_url, "")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                userAgreementStart,
                userAgreementStart + agreementText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ss.setSpan(
                ForegroundColorSpan(userAgreementColor),
                userAgreementStart,
                userAgreementStart + agreementText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val privacyText = "《隐私条款》"
        if (!TextUtils.isEmpty(privacyText)) {
            // lastIndexOf finds the privacy title that ends finalText. The 6 below is that title's
            // length: the two brackets plus four characters.
            privacyStart = finalText.lastIndexOf(privacyText)
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        gotoAgreementPage(RiverGodHelper.getAppConfig().privacy_url, "")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                privacyStart,
                privacyStart + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ss.setSpan(
                ForegroundColorSpan(privacyColor),
                privacyStart,
                privacyStart + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }

    /**
     * 跳转到协议页面
     *
     */
    private fun gotoAgreementPage(agreementUrl: String, title: String) {
        // The operator url or a config URL may be empty, and then the tap does nothing. Every
        // caller passes an empty title.
        if (TextUtils.isEmpty(agreementUrl)) {
            return
        }
        WebViewActivity.start(activity, agreementUrl, title)
    }
}
