/*
 * Hosts a WebView that loads the URL given in the launching intent and exposes this activity to
 * page scripts under the name "native", with back and saveExcel as the callable methods. Each page
 * start records its URL in pageUrl, and both bridge methods act only while that URL's host equals
 * the start URL's host. initData shows a loading dialog that the first finished page dismisses.
 * The hardware back key walks the WebView history before it falls through to the activity.
 */
package com.zalmedor.modules.other.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.databinding.ActivityWebBrowserBinding
import com.zalmedor.modules.other.viewmodel.WebBrowserViewModel

class WebBrowserActivity : BaseActivity<ActivityWebBrowserBinding, WebBrowserViewModel>() {

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebBrowserActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Start URL; it is the reference host for every bridge check.
     */
    private var url = ""

    /**
     * Written by WebViewClient callbacks on the UI thread and read from JavascriptInterface calls,
     * which WebView runs on a background thread, so the field is volatile.
     */
    @Volatile
    private var pageUrl: String? = null

    private fun isStartOriginPage(): Boolean {
        // Only the host is compared, so the start site's own pages may still call the bridge
        // after a switch to https.
        val host = Uri.parse(pageUrl ?: return false).host
        return host != null && host == Uri.parse(url).host
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web_browser
    }

    override fun initParam() {
        // A missing extra gives an empty string, whose parsed host is null, so every bridge call
        // is then refused.
        url = intent.getStringExtra("url") ?: ""
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true // 开启javascript
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.databaseEnabled = true // 开启数据库存储
        binding.webView.settings.saveFormData = true // 保存表单数据
        binding.webView.settings.domStorageEnabled = true // 启用存储
        binding.webView.settings.setGeolocationEnabled(true) // 允许获取地理位置
        binding.webView.settings.setAppCacheEnabled(true) // 开启缓存机制
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        if (Build.VERSION.SDK_INT > 21) {
            // 允许https和http混合内容
            binding.webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding.webView.settings.defaultTextEncodingName = "utf-8" // 默认编码
        binding.webView.settings.domStorageEnabled = true

        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isScrollbarFadingEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.overScrollMode = View.OVER_SCROLL_NEVER // 取消滚动到边缘时的阴影
        // Exposes back() and saveExcel() as window.native methods, because they are the only
        // @JavascriptInterface members.
        binding.webView.addJavascriptInterface(this, "native")
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // This runs for each navigation, redirects included, so the bridge check follows
                // whatever page is showing now and not only the first one.
                pageUrl = url
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Called after every finished page, but the dialog is shown only once, in
                // initData.
                dismissDialog()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {

        }
        /**
         * WebView 回退事件处理
         */
        binding.webView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // The back key is consumed only when there is history; returning false lets the
                // activity's normal back handling close the screen.
                if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                }
                return false
            }
        })
    }

    override fun initData() {
        showDialog()
        // Set before loading so the bridge check has a value even before onPageStarted fires.
        pageUrl = url
        binding.webView.loadUrl(url)
    }

    override fun initViewObservable() {

    }

    @JavascriptInterface
    fun back() {
        // A page whose host differs from the start host cannot close the activity.
        if (!isStartOriginPage()) return
        finish()
    }

    @JavascriptInterface
    fun saveExcel(excel64: String, name: String) {
        // The same host check guards the file write, which would otherwise be open to any page
        // loaded later.
        if (!isStartOriginPage()) return
        Log.d("excel64", excel64)
        // The activity is passed as the context for both the permission request and the media
        // scan.
        viewModel.saveExcel(this, excel64, name)
    }

}
