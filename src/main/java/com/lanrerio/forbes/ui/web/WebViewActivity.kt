/*
 * Shows one url in a web view under a title bar. init wires refresh, the web and chrome clients
 * and the JavaScript bridge, then loads the page. The bridge is cleared as each page starts, told
 * the new url, and flushed once that page finishes. Pages can call back into fullscreenOn,
 * fullscreenOff and setRefreshEnabled. Back walks the web history before closing the page.
 */
package com.lanrerio.forbes.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.ScreenUtils
import app.web.bridge.JavascriptBridge
import app.web.bridge.WebViewActivityBase
import com.gyf.immersionbar.ImmersionBar
import com.lanrerio.forbes.databinding.ActivityWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity
import javax.inject.Inject

/**
 * 网页: 标题栏下的 WebView, 下拉刷新重新加载; 安全域名的页面可用 JS 桥 (window.forbes_bridge)
 */
@AndroidEntryPoint
class WebViewActivity : WebViewActivityBase<ActivityWebViewBinding>() {
    @Inject
    lateinit var javascriptInterface: JavascriptBridge

    private val webView: WebView get() = binding.webView

    @SuppressLint("SetJavaScriptEnabled")
    override fun init(savedInstanceState: Bundle?) {
        // A missing url becomes an empty string, which still goes to the check and to loadUrl.
        val url = intent.getStringExtra("url") ?: ""
        binding.titleTv.text = intent.getStringExtra("title")
        binding.backIv.setOnClickListener { onBackPressed() }
        binding.refreshLayout.setEnableLoadMore(false)
        // The reload starts and the spinner closes at once, without waiting for the page.
        binding.refreshLayout.setOnRefreshListener {
            webView.reload()
            it.finishRefresh()
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Methods the previous page registered are dropped before the new url is recorded,
                // so they do not carry over.
                javascriptInterface.clearJsMethod()
                // Every main-frame load passes here, a form's POST too
                javascriptInterface.pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Jobs queued while the page was loading run only once it has finished.
                javascriptInterface.flushPendingJsJobs()
            }
        }
        webView.webChromeClient = object : BridgeWebChromeClient(this) {
            override fun onReceivedTitle(view: WebView?, title: String) {
                // The page's own title is used only when the caller gave none; start's default
                // empty title counts as none.
                if (intent.getStringExtra("title").isNullOrEmpty()) binding.titleTv.text = title
            }
        }
        // Attached before loadUrl, so the bridge already has the web view when the first page
        // starts.
        javascriptInterface.attachWebView(webView)
        // The bridge is exposed only when the starting url passes ScreenUtils' check.
        if (ScreenUtils.checkUrl(ScreenUtils.parseUrl(url))) {
            webView.addJavascriptInterface(javascriptInterface, "forbes_bridge")
        }
        webView.loadUrl(url)
    }

    /**
     * 全屏: 隐藏标题栏, 页面延伸到状态栏下; JS 线程调用
     */
    fun fullscreenOn(darkStatusBar: Boolean) = runOnUiThread {
        binding.titleBar.visibility = View.GONE
        ImmersionBar.with(this).statusBarDarkFont(darkStatusBar).init()
    }

    fun fullscreenOff(darkStatusBar: Boolean) = runOnUiThread {
        binding.titleBar.visibility = View.VISIBLE
        ImmersionBar.with(this).statusBarDarkFont(darkStatusBar).init()
    }

    fun setRefreshEnabled(enabled: Boolean) {
        binding.refreshLayout.setEnableRefresh(enabled)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the web history first and closes the page only when there is none.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        fun start(context: Context, url: String, title: String = "") {
            context.startActivity<WebViewActivity>("url" to url, "title" to title)
        }
    }
}
