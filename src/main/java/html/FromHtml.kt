package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Renders this HTML string as styled text (legacy mode: block elements separated by blank lines). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
