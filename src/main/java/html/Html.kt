package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Parses this HTML string into styled text (legacy mode: blocks separated by blank lines). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
