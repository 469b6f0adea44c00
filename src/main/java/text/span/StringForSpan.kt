/*
 * Describes one span: its text, colour resource, optional click action, optional font and
 * underline flag.
 */
package text.span

import com.application.xeropan.R

data class StringForSpan(val text:String, val textColor:Int = R.color.accent_600, val actionForString:(() -> Unit)?, val fontResId: Int? = null, val isUnderlineText: Boolean = true)
