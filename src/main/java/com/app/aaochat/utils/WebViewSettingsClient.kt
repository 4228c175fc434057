/*
 * Dismisses the shared progress dialog when a page finishes, and hands every link the WebView
 * would follow to an external ACTION_VIEW activity.
 */
package com.app.aaochat.utils

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewSettingsClient : WebViewClient() {
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view,  url)

    }

    override fun onPageFinished(view:  WebView,  url:  String) {
        super.onPageFinished(view,  url)
        Constant.dismissProgressDialog()
    }

    /**
     * Returns true once an activity starts, so the WebView does not load the URL; if startActivity
     * throws, false lets the WebView load it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.clearHistory()
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        } catch (e: Exception) {
            Constant.showlog(" Exception ACTION_VIEW e  = "+e.message)

            return false
        }
    }
}
