/*
 * Full-screen WebView screen. start passes the URL as the "url" extra, and onCreate enables
 * JavaScript and DOM storage and then loads that URL.
 */
package com.talviren.commonlib.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talviren.commonlib.R
import com.talviren.commonlib.base.BaseActivity

class EasonWebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, EasonWebActivity::class.java).putExtra("url", url))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.commonlib_activity_web)
        findViewById<WebView>(R.id.commonlibWeb).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            // A missing extra loads an empty URL.
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
