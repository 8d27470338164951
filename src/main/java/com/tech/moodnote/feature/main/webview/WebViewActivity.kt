/*
 * Shows a web page inside the app, taking the address and an optional header title from the
 * launching intent's "url" and "title" extras. initView sets up the status bar, configures the
 * WebView and its clients, wires the back button and only then loads the page. Hardware back steps
 * through the WebView's history before closing, and onDestroy tears the WebView down.
 */
package com.tech.moodnote.feature.main.webview

import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.base.BaseActivity
import com.tech.moodnote.databinding.ActivityWebviewBinding
import com.tech.moodnote.ktx.click

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }
        // Missing extras fall back to an empty string, so the code below never handles null.
        val url = intent.getStringExtra("url")
            ?: ""
        val title = intent.getStringExtra("title")
            ?: ""
        // An empty title leaves whatever text the layout already gives the header.
        if (title.isNotEmpty()) {
            binding.tvTitleName.text = title
        }
        // Settings and clients are applied before loadUrl, so the first page load already uses
        // them.
        initWebView()
        initListener()
        binding.webView.loadUrl(url)
    }

    override fun initData() {}

    private fun initListener() {
        binding.backView.click {
            finish()
        }
    }

    private fun initWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            webChromeClient = WebChromeClient()
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            // With LOAD_NO_CACHE, every load goes to the network instead of reusing cached
            // responses.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccess = false
            settings.setDatabaseEnabled(false)
            settings.setSupportMultipleWindows(false)
            // Together with loadWithOverviewMode, pages are laid out at their declared viewport
            // width and then zoomed out to fit the screen.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
            // mixedContentMode only exists from Lollipop on, so older devices skip this setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            requestFocus()
            // Consume long clicks so no context menu appears
            setOnLongClickListener {
                return@setOnLongClickListener true
            }
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, urlValue: String) {
                    super.onPageFinished(view, urlValue)
                }

                override fun onPageStarted(view: WebView, urlValue: String, favicon: Bitmap?) {
                    super.onPageStarted(view, urlValue, favicon)
                }

                // Each requested URL is loaded into this same WebView and true is returned, so
                // links stay in the activity rather than opening another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    view?.loadUrl(request?.url?.toString() ?: "")
                    return true
                }
            }
        }
    }

    /**
     * Walks back through the WebView's history first and closes the activity only when there is
     * nothing left to go back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The back key is consumed here and sent to onBackPressed, so it follows the same
     * history-first rule.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Child views are removed and history is cleared before destroy(), and all of this happens
     * before super.onDestroy().
     */
    override fun onDestroy() {
        binding.webView.removeAllViews()
        binding.webView.clearHistory()
        binding.webView.destroy()
        super.onDestroy()
    }
}
