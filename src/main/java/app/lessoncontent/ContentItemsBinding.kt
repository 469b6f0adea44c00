/*
 * Turns a flow of lesson item lists into a RecyclerView. The adapter config picks a layout for
 * each kind of item, each view holder binds its item through bindContentItem, and
 * setupRecyclerView feeds the flow's lists to the adapter in the owner's lifecycleScope. The
 * expression callback is passed from bind down to the HTML text view, where a tapped link reports
 * its Long id.
 */
package app.lessoncontent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLessonContentHeaderBinding
import app.ui.binding.ItemLessonContentTableBinding
import app.ui.binding.ItemLessonContentTextBinding
import app.ui.bindings.setHtmlTextWithLinks
import app.ui.recycler.AdapterConfig
import app.ui.recycler.BindingViewHolder
import app.ui.recycler.setupRecyclerView
import com.application.xeropan.R
import kotlinx.coroutines.flow.Flow

/** Shows [contentItems] in [recyclerView]; a tapped expression link gives its id. */
fun bind(
    recyclerView: RecyclerView,
    lifecycleOwner: LifecycleOwner,
    contentItems: Flow<List<LessonItemUiModel>>,
    onExpressionsClickListener: (Long) -> Unit,
) = recyclerView.bindContentItems(lifecycleOwner, contentItems, onExpressionsClickListener)

/**
 * Lists headers, HTML text blocks and tables, each with its own item layout, for as long as
 * [owner] lives.
 */
fun RecyclerView.bindContentItems(
    owner: LifecycleOwner,
    items: Flow<List<LessonItemUiModel>>,
    onExpressionClick: (Long) -> Unit,
) {
    // The layout chooser is an exhaustive when over the sealed subtypes, so a new direct
    // LessonItemUiModel subtype will not compile until it gets a layout here.
    val adapter = AdapterConfig(
        LessonItemDiffCallback(),
        { parent, viewType ->
            BindingViewHolder<LessonItemUiModel>(parent, viewType, onBound = { binding, model ->
                bindContentItem(binding, model, onExpressionClick)
            })
        },
        { item: LessonItemUiModel ->
            when (item) {
                is LessonItemUiModel.Choice -> R.layout.item_lesson_content_header
                is LessonItemUiModel.Text -> R.layout.item_lesson_content_text
                is LessonItemUiModel.TableItem -> R.layout.item_lesson_content_table
            }
        }
    )
    // lifecycleScope is cancelled when the owner is destroyed, which ends the collection of items.
    setupRecyclerView(owner.lifecycleScope, items, adapter)
}

private fun bindContentItem(binding: ViewDataBinding, model: LessonItemUiModel, onExpressionClick: (Long) -> Unit) {
    when {
        binding is ItemLessonContentHeaderBinding && model is LessonItemUiModel.Choice -> binding.setChoice(model)
        binding is ItemLessonContentTableBinding && model is LessonItemUiModel.TableItem -> binding.setViewModel(model)
        // HelpContent is the only Text subtype, so every text item is bound here; a binding and
        // model pair that matches no branch is left unbound.
        binding is ItemLessonContentTextBinding && model is LessonItemUiModel.HelpContent -> {
            binding.setViewModel(model)
            binding.titleView.setHtmlTextWithLinks(model.html, onExpressionClick)
        }
    }
}
