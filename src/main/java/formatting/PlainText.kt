package formatting

import util.plainText

/** The text of an HTML-formatted message without its markup. */
fun String.toPlainText(): String = plainText()
