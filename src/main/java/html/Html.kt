package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** This string's HTML, rendered into styled text (legacy mode: block elements end in blank lines). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
