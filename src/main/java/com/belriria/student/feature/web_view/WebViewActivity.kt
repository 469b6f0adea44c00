/*
 * Shows a WebView that loads the URL passed in the navigation arguments and uses slide transitions
 * on entry and exit. A WebChromeClient copies the loading progress into the data binding, and
 * WebViewClientHandler is installed as the WebView's client.
 */
package com.belriria.student.feature.web_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.application.xeropan.R
import app.ui.binding.ProgressWebBinding as WebViewBinding
import app.overlay.overrideTransition
import app.overlay.setNavigationBarColor2
import app.overlay.setStatusBarColor2

class WebViewActivity : AppCompatActivity() {

    /**
     * Copies each progress update, which WebChromeClient reports as 0 to 100, into the binding's
     * progress variable for the layout.
     */
    class ProgressChromeClient(private val binding: WebViewBinding) : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.setProgress(newProgress)
        }

    }

    private var currentBinding: WebViewBinding? = null
    private val args by navArgs<WebViewArguments>()

    override fun finish() {
        super.finish()
        // The override comes after super.finish so the exit animation applies to this closing
        // activity.
        overrideTransition(
            new = R.anim.wait_anim,
            current = R.anim.slide_down,
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideTransition(
            new = R.anim.slide_up,
            current = R.anim.slide_down,
        )
        setStatusBarColor2(R.color.base_background)
        setNavigationBarColor2(R.color.dashboard_navbar_color)
        // The binding@ label lets the inner apply on webView pass the binding rather than the
        // WebView.
        currentBinding = DataBindingUtil.setContentView<WebViewBinding>(this, R.layout.activity_web_view).apply binding@{
            val webViewClient = WebViewClientHandler()
            webView.apply {
                this.webViewClient = webViewClient
                this.webChromeClient = ProgressChromeClient(binding = this@binding)
                settings.defaultTextEncodingName = "UTF-8"
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.allowFileAccess = true
            }
        }
        // The URL is read through navArgs from the intent extras and loaded only after the
        // settings are applied, so they take effect from the first page.
        currentBinding!!.webView.loadUrl(args.url)
    }
}
