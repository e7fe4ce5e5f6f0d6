/*
 * Opens a game platform's play page in a full-screen WebView. start puts the platform service and
 * the game id into the intent. onCreate appends them, plus the current sid, as query parameters to
 * the server's game/play URL. JavaScript and DOM storage are on for the page, and the plain
 * WebViewClient keeps link navigation inside this view.
 */
package com.talviren.ssczlib.module.game.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.base.CommonLib
import com.talviren.ssczlib.utils.SszUserSupport

class QipaiWebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, service: String, id: String) {
            context.startActivity(Intent(context, QipaiWebActivity::class.java).putExtra("service", service).putExtra("id", id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        setContentView(web)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        // appendQueryParameter URL-encodes each value, and the base URL is read from
        // CommonLib.MODEL on each open, so a changed line is used.
        web.loadUrl(Uri.parse(CommonLib.MODEL.serverUrl + "game/play").buildUpon()
            .appendQueryParameter("service", intent.getStringExtra("service"))
            .appendQueryParameter("id", intent.getStringExtra("id"))
            .appendQueryParameter("sid", SszUserSupport.getSid())
            .build().toString())
    }
}
