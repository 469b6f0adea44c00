/*
 * Binds a lesson text item by rendering the bound view model's HTML into the title view, passing
 * the duration callback to the link-aware text setter.
 */
package app.lessoncontent

import androidx.databinding.ViewDataBinding
import app.ui.binding.ItemLessonContentTextBinding
import app.ui.bindings.setHtmlTextWithLinks

class DurationTextBinder(val onDurationChanged: (Long) -> Unit) : (ViewDataBinding, LessonItemUiModel) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: LessonItemUiModel) {

        (binding as? ItemLessonContentTextBinding)?.apply {
            titleView?.let {
                it.setHtmlTextWithLinks(viewModel!!.html, onDurationChanged)
            }
        }
    }
}
