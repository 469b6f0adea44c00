package com.belriria.student.feature.web_view

import android.webkit.WebViewClient

/** Keeps the pages that the web view opens inside the web view. */
class WebViewClientHandler : WebViewClient()
