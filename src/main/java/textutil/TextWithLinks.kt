/*
 * A TextView extension that passes the HTML, the link colour resource and the click callback
 * straight to HtmlTextUtils.setClickableHtml.
 */
package textutil

import android.widget.TextView
import androidx.annotation.ColorRes
import html.HtmlTextUtils

/**
 * Shows [html] with its links drawn in [linkColorRes]; a tapped link's URL goes to [onLinkClicked].
 */
fun TextView.setTextWithLinks(html: String, @ColorRes linkColorRes: Int, onLinkClicked: (String) -> Unit) {
    HtmlTextUtils.setClickableHtml(this, html, linkColorRes, onLinkClicked)
}
