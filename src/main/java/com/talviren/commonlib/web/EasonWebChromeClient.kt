/*
 * Forwards WebView file-chooser requests to a supplied callback, covering both the Android 5.0+
 * entry point and the older openFileChooser one.
 */
package com.talviren.commonlib.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Hands the page's file chooser to the callback. */
open class EasonWebChromeClient(private val callBack: OpenFileChooserCallBack) : WebChromeClient() {

    // Android >= 5.0
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // Returning true tells WebView that the callback will later deliver the chosen Uris
        // through filePathCallback.
        return callBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams)
    }

    // Android < 5.0
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        // The capture argument is not passed on.
        callBack.openFileChooserCallBack(uploadMsg, acceptType)
    }

    interface OpenFileChooserCallBack {
        fun openFileChooserCallBackAndroid5(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean

        fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?)
    }
}
