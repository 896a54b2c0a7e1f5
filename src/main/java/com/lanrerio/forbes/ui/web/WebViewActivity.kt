package com.lanrerio.forbes.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseActivity
import com.lanrerio.forbes.databinding.ActivityWebViewBinding
import org.jetbrains.anko.startActivity

/**
 * 网页: 标题栏下的 WebView, 下拉刷新重新加载
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    private val webView: WebView get() = binding.webView

    @SuppressLint("SetJavaScriptEnabled")
    override fun init(savedInstanceState: Bundle?) {
        binding.titleTv.text = intent.getStringExtra("title")
        binding.backIv.setOnClickListener { onBackPressed() }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            webView.reload()
            it.finishRefresh()
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : BridgeWebChromeClient(this) {
            override fun onReceivedTitle(view: WebView?, title: String) {
                if (intent.getStringExtra("title").isNullOrEmpty()) binding.titleTv.text = title
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        fun start(context: Context, url: String, title: String = "") {
            context.startActivity<WebViewActivity>("url" to url, "title" to title)
        }
    }
}
