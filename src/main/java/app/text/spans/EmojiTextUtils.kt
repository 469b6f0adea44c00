/*
 * Extension helpers that style a TextView's text with spans. setClickableSpans makes the first
 * regex match of each entry tappable through LinkSpan. setTextWithEmojis converts emoji aliases,
 * renders HTML, swaps four custom aliases for sized images and passes each URLSpan to the caller's
 * block. setUnderlinedText underlines the first plain occurrence of a substring.
 */
package app.text.spans

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.xeropan.R
import com.vdurmont.emoji.EmojiParser
import html.HtmlTextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import text.span.StringForSpan

fun TextView.setClickableSpans(fullString: String, spannableStringList: List<StringForSpan>) {
    val spannableString = SpannableString(fullString)
    spannableStringList.forEach {
        // Each entry's text is compiled as a regex, so characters like '.' or '(' act as pattern
        // syntax.
        val p: Pattern = Pattern.compile(it.text)
        val matcher: Matcher = p.matcher(fullString)
        // Only the first match gets a span; later occurrences stay plain.
        val matches: Boolean = matcher.find()
        if (matches) {
            val spanStart: Int = matcher.start()
            val spanEnd: Int = matcher.end()
            spannableString.setSpan(
                LinkSpan(it.actionForString, context, it.textColor, it.fontResId, it.isUnderlineText),
                spanStart,
                spanEnd,
                0
            )
        }
    }
    // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight hides
    // the pressed-state tint.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spannableString
}

fun TextView.setTextWithEmojis(text: String, context: Context, block: (SpannableStringBuilder, URLSpan) -> Unit) {
    val defaultEmojiSize = resources.getDimensionPixelSize(R.dimen.chatbot_emoji_size)

    val recordIcon = ContextCompat.getDrawable(context, R.drawable.ic_record)!!
    val questionIcon = ContextCompat.getDrawable(context, R.drawable.ic_question)!!
    val flagIcon = ContextCompat.getDrawable(context, R.drawable.ic_chat_goals)!!
    val soundIcon = ContextCompat.getDrawable(context, R.drawable.ic_play_sound)!!

    val emojiImages = mapOf(
        "mic" to recordIcon,
        "question" to questionIcon,
        "goal_flag" to flagIcon,
        "loud_sound" to soundIcon
    )
    // Mark the custom emoji aliases so the emoji parser leaves them alone; they get image spans below
    var source = text
    emojiImages.keys.forEach { source = source.replace(":${it}:", "@$it@") }
    val spanned = HtmlTextUtils.fromHtml(EmojiParser.parseToUnicode(source))
    val spannableString = SpannableString(spanned)
    emojiImages.forEach { (emoji, image) ->
        val pattern = Pattern.compile("@$emoji@")
        val p = pattern.matcher(spannableString)
        while (p.find()) {
            // All matches of one alias share a single Drawable, so the bounds are set to the same
            // square each time.
            image.setBounds(0, 0, defaultEmojiSize, defaultEmojiSize)
            // The image span replaces the whole marker, so the '@name@' characters are not drawn.
            spannableString.setSpan(CenteredImageSpan(image), p.start(), p.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    val span = SpannableStringBuilder(spannableString)
    val spans = span.getSpans(0, span.length, URLSpan::class.java)
    // The block gets the mutable builder with each link, so it can restyle or replace links before
    // the text is set.
    spans.forEach {
        block(span, it)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(span)
}

fun TextView.setUnderlinedText(fullText: String, underlineText: String) {
    val text = SpannableString(fullText)
    val underlineTextStart = fullText.indexOf(underlineText)
    if (underlineTextStart != -1) {
        // An absent substring leaves the text unstyled.
        text.setSpan(UnderlineSpan(), underlineTextStart, underlineTextStart + underlineText.length, 0)
    }
    setText(text)
}
