/*
 * Sets up process-wide state at startup: MMKV storage, app utilities, a WebView data directory for
 * each process, SmartRefreshLayout defaults and Activity lifecycle callbacks. Umeng, Getui push
 * and SecVerify are fully initialized only when the stored privacy flag is true; otherwise Umeng
 * only gets preInit. The companion's public init can be called later, and initUM skips setup that
 * has already run. The process name, read from /proc, decides which steps run only in the main
 * process.
 */
package com.lanrerio.forbes.app

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.base.ActivityCallbacks
import app.base.BaseApplication
import app.config.CacheConstant
import app.login.LoginUtil
import app.login.VerifyLoginAdapter
import app.ui.me.UserInfoUtil
import app.util.AppUtil
import app.util.ChannelUtil
import app.util.SpStorage
import com.igexin.sdk.PushManager
import com.mob.MobSDK
import com.mob.secverify.SecVerify
import com.lanrerio.forbes.R
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.handler.UMWXHandler
import me.weishu.reflection.Reflection
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class App : BaseApplication() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs right after super so the base context is attached before onCreate and any SDK
        // setup.
        Reflection.unseal(base)
    }

    /**
     * android 9.0以上配置
     */
    private fun initWebView() {
        // On Android 9+ processes of one app may not share a WebView data directory, so any
        // process other than the main one (whose name equals packageName) gets its own suffix.
        val pid = Process.myPid()
        val processName = getProcessName(pid)
        if (!TextUtils.equals(packageName, processName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Must be set before init(context) below, which reads this field.
        context = this
        MMKV.initialize(this)

        AppUtil.init(this)
        initWebView()

        initRefresh()

        //监听Activity的生命周期
        this.registerActivityLifecycleCallbacks(ActivityCallbacks())
        // The privacy consent flag chooses between full SDK setup and Umeng preInit only.
        val permission = SpStorage.getBoolean(CacheConstant.IS_USER_PRIVACY)
        if (permission) {
            //三方统计SDK-统计预加载
            init(context)
        } else {
            // 用户尚未同意隐私协议，只做预初始化
            UMConfigure.preInit(
                this,
                "YOUR_UMENG_APP_KEY",
                ChannelUtil.getChannel(context)
            )
        }
    }

    companion object {
        /**
         * Only assigned in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Application
            private set

        /**
         * Reads the first line of the process command line and trims it; on any exception it
         * returns the initial empty result.
         */
        private fun getProcessName(pid: Int): String {
            var reader: BufferedReader? = null
            var result = ""
            try {
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                result = reader.readLine()
                if (!TextUtils.isEmpty(result)) {
                    val len = result.length
                    var start = 0
                    var end = len - 1
                    var checkedTrimStart = false
                    // Trims from both ends every char <= ' ', which includes the NUL padding in
                    // cmdline, e.g. "app:push\0\0" gives start 0, end 7, result "app:push".
                    while (start <= end) {
                        val match = result[if (!checkedTrimStart) start else end] <= ' '
                        if (!checkedTrimStart) {
                            if (!match) {
                                checkedTrimStart = true
                            } else {
                                start++
                            }
                        } else {
                            if (!match) {
                                break
                            }
                            end--
                        }
                    }
                    result = result.subSequence(start, end + 1).toString()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return result
        }

        /**
         * Reports policy consent to MobSDK before any SecVerify call, then registers the custom
         * login adapter.
         */
        private fun initSecVerify() {
            // 提交隐私协议授权结果
            MobSDK.submitPolicyGrantResult(true, null)
            SecVerify.setDebugMode(false)
            SecVerify.setAdapterClass(VerifyLoginAdapter::class.java)
            // Pre-verification is skipped for logged-in users; its completion time is stored in
            // LoginUtil.preVerifyTime.
            if (!UserInfoUtil.hasLogin()) {
                SecVerify.preVerify { callback ->
                    callback.onComplete { v ->
                        LoginUtil.preVerifyTime = System.currentTimeMillis()
                    }
                }
            }
        }

        private fun initPush(context: Context) {
            PushManager.getInstance().initialize(context)
            PushManager.getInstance().registerPushIntentService(context, PushIntentService::class.java)
        }

        /**
         * getInitStatus makes this idempotent, so repeated init calls do not reconfigure Umeng or
         * the share platforms.
         */
        private fun initUM(context: Context) {
            // 如果已经初始化过了就不用再初始化了
            if (UMConfigure.getInitStatus()) {
                return
            }
            UMConfigure.init(
                context,
                "YOUR_UMENG_APP_KEY",
                ChannelUtil.getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

            //关闭日志
            UMConfigure.setLogEnabled(false)
            //设置微信AppId、appSecret，分享跳转到微信时使用
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
            //设置新浪的appId和appKey
            PlatformConfig.setSinaWeibo(
                "YOUR_WEIBO_APP_KEY",
                "YOUR_WEIBO_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html"
            )
            //设置分享文件Provider
            PlatformConfig.setWXFileProvider(context.packageName + ".fileprovider")
            PlatformConfig.setSinaFileProvider(context.packageName + ".fileprovider")
        }

        /**
         * Umeng and push run in every process that calls this; SecVerify and the WeChat share
         * handler run only in the main process.
         */
        fun init(context: Context) {
            initUM(context)
            //个推SDK
            initPush(context)
            val pid = Process.myPid()
            val processName = getProcessName(pid)
            if (context.packageName == processName) {
                //秒验初始化，仅在主进程执行
                initSecVerify()
                UMShareAPI.get(context).getHandler(SHARE_MEDIA.WEIXIN) as UMWXHandler
            }
        }
    }

    /**
     * Registers global defaults, so every SmartRefreshLayout created afterwards uses the gold
     * primary color, a MaterialHeader and a BallPulseFooter.
     */
    private fun initRefresh() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setPrimaryColorsId(R.color.main_gold_color)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val header = MaterialHeader(context)
            header.setPrimaryColors(ContextCompat.getColor(context, R.color.main_gold_color))
            header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            val footer = BallPulseFooter(context)
            footer.setAnimatingColor(ContextCompat.getColor(context, R.color.main_gold_color))
            footer
        }
    }
}
