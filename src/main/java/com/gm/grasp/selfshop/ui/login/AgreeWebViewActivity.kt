/*
 * Shows a web page whose address arrives in the "url" intent extra, with a loading dialog shown
 * from creation until the page finishes loading. Leaving by the back icon or the system back key
 * starts LoginActivity with clear-top and single-top flags, so an existing login screen below is
 * brought forward instead of a new one being stacked, and then finishes this screen.
 */
package com.gm.grasp.selfshop.ui.login

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.gm.grasp.selfshop.R
import com.gm.grasp.selfshop.base.BaseActivity

import kotlinx.android.synthetic.main.activity_agree_web_view.*

class AgreeWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agree_web_view)
        val url=intent.getStringExtra("url")
        // Only the onPageFinished callback set below dismisses this dialog.
        showLoading()
        ivBack.setOnClickListener {
            startActivity(Intent(this@AgreeWebViewActivity,LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        }
        mWebView.settings.javaScriptEnabled=true//加上这句话才能使用web页面的onclick事件
        //web页面中链接如果希望点击后在当前WebView中跳转，那么需要设置WebViewClient对象
        mWebView.webViewClient = WebViewClient()
        //或需WebSettings类的setDomStorageEnabled()方法获取本地存储的数据true
        mWebView.settings.domStorageEnabled=true//设置适应Html5
        mWebView.settings.javaScriptCanOpenWindowsAutomatically=true
        //设置后图片放大显示适配全屏页面，
        mWebView.settings.useWideViewPort=true
        //将图片调整到适合webView的大小
        mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //隐藏原生的缩放控件
        mWebView.settings.displayZoomControls = false
        //是否可以访问本地文件
        mWebView.settings.allowFileAccess = true
        // 是否允许WebView使用缩放的功能
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.setLoadWithOverviewMode(true)

        mWebView.loadUrl(url )
        // This client replaces the plain WebViewClient assigned earlier; as a WebViewClient
        // subclass it still keeps clicked links inside this WebView, and it also closes the
        // loading dialog when a page finishes.
        mWebView.setWebViewClient( object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url) //page finish
                dismissLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon) //page start
            }
        })
    }

    // Handles the system back key the same way as the back icon instead of the default back
    // behavior.
    override fun onBackPressed() {
       startActivity(Intent(this@AgreeWebViewActivity,LoginActivity::class.java)
           .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
