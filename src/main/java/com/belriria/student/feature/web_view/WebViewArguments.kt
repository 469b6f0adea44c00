/*
 * Carries the web view's single argument through a Bundle, in the shape of generated navigation
 * arguments: toBundle writes the url and fromBundle reads it back.
 */
package com.belriria.student.feature.web_view

import android.os.Bundle
import androidx.navigation.NavArgs

/** WebViewActivity's argument: the page to open, under the key "url". */
data class WebViewArguments(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArguments {
            // Sets the class loader before any read, so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(WebViewArguments::class.java.classLoader)
            // A missing key and a null value fail separately, each with its own
            // IllegalArgumentException message.
            if (!bundle.containsKey("url")) throw IllegalArgumentException(
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            )
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return WebViewArguments(url)
        }
    }
}
