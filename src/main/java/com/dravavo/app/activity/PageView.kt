/*
 * A JavaScript-enabled WebView that calls onLoaded once per requested load.
 */
package com.dravavo.app.activity

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web page of a screen: once a load was asked for, the end of the page's load is reported
 * (onLoaded).
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PageView(context: Context, private val onLoaded: () -> Unit) : WebView(context) {
    private var loading = false

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Only the first finish after onLoadRequested reports; later finishes and loads
                // never requested are ignored, so onLoadRequested must come before the load.
                if (loading) {
                    loading = false
                    onLoaded()
                }
            }
        }
    }

    fun onLoadRequested() {
        loading = true
    }
}
