package app.di.purchase

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.application.xeropan.R
import com.belriria.student.feature.billing.sales.SalesFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.text.HtmlUtils
import compat.ResourceUtils

suspend fun SalesFragment.subscribeToTitle() {
    // Null emissions are skipped, so the title keeps its last value until real info arrives.
    getScreenModel().salesInfo.filterNotNull().collectLatest {
        val title = it.title
        val titleTextView = requireBinding.titleView
        val spannableStringBuilder = SpannableStringBuilder(HtmlUtils.parseHtml(title))
        val color = ResourceUtils.getColor(
            titleTextView.context,
            R.color.illustration_yellow_300
        )
        // Recolors the links of the HTML title
        for (span in spannableStringBuilder.getSpans(0, title.length, URLSpan::class.java)) {
            // The builder is mutated in place while iterating a span array that was already copied
            // out, so the loop is unaffected.
            HtmlUtils.replaceUrlSpan(
                spannableStringBuilder,
                span,
                false,
                color = color
            )
        }
        titleTextView.text = spannableStringBuilder
    }
}

/**
 * The block the sales fragment hands to launchWhenStarted; the second argument stands where the
 * compiled form passed its continuation and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubscribeToTitle(fragment: SalesFragment, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.subscribeToTitle() }
