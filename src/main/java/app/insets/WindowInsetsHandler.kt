/*
 * Serves three separate callback roles. As an insets listener it copies the insets of type 2 into
 * the view's left, bottom and right FrameLayout margins and leaves the top alone. As an extractors
 * factory it supplies one MP3 extractor whatever the URI. As a listener event it reports one
 * loading flag to both loading callbacks of an AnalyticsListener, with the event time and flag set
 * by the secondary constructor. The companion builds strings and fills a map.
 */
package app.insets

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

class WindowInsetsHandler() : androidx.core.view.OnApplyWindowInsetsListener, androidx.media3.extractor.ExtractorsFactory, androidx.media3.common.util.ListenerSet.Event<androidx.media3.exoplayer.analytics.AnalyticsListener> {
    private var eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime? = null
    private var enabled = false

    constructor(eventTime: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, enabled: Boolean) : this() { this.eventTime = eventTime; this.enabled = enabled }

    override fun onApplyWindowInsets(view: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val insets = windowInsets.getInsets(2)
        // The view must sit in a FrameLayout; other layout params fail this cast with
        // ClassCastException.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = insets.left
        params.bottomMargin = insets.bottom
        params.rightMargin = insets.right
        // Setting the params again requests a new layout, so the margins take effect. The insets
        // are returned unconsumed, so later listeners still see them.
        view.layoutParams = params
        return windowInsets
    }

    override fun createExtractors(uri: Uri, params: Map<String, List<String>>): Array<androidx.media3.extractor.Extractor> {
        // The URI and response headers are ignored.
        return createExtractors()
    }

    override fun createExtractors(): Array<androidx.media3.extractor.Extractor> {
        return arrayOf<androidx.media3.extractor.Extractor>(
            androidx.media3.extractor.mp3.Mp3Extractor(0)
        )
    }

    override fun invoke(listener: androidx.media3.exoplayer.analytics.AnalyticsListener) {
        val intentMultiCodec = listener
        // eventTime stays null on an instance built with the no-argument constructor, so
        // dispatching that instance throws NullPointerException.
        intentMultiCodec.onLoadingChanged(eventTime!!, enabled)
        intentMultiCodec.onIsLoadingChanged(eventTime!!, enabled)
    }

    companion object {
        @JvmStatic
        fun concatInt(text: String, value: Int): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatLong(text: String, value: Long): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatString(text: String, other: String): String {
            return StringBuilder(text).append(other).toString()
        }

        @JvmStatic
        fun concatStrings(text: String, second: String, third: String): String {
            return StringBuilder(text).append(second).append(third).toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            // The Int is written as decimal text before the char, so 42 and ';' add "42;".
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, text: String, suffix: Char): String {
            builder.append(text)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String, other: String): StringBuilder {
            return StringBuilder().append(text).append(other)
        }

        @JvmStatic
        fun putTwo(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String, secondValue: Int, secondKey: String) {
            map.put(firstKey, firstValue)
            // If the two keys are equal, the second put overwrites the first, leaving one entry
            // holding secondValue.
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun joinStrings(text: String, second: String, third: String): String {
            // Produces the same string as concatStrings.
            return text + second + third
        }
    }
}
