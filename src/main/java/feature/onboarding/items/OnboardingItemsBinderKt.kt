/*
 * Wires a RecyclerView to a StateFlow of onboarding rows through the shared setupRecyclerView
 * helper. A DiffUtil callback decides row identity and content equality for each concrete item
 * class. ItemViewTypeProvider picks each item's view type, and the holder factory maps that type
 * to a layout and forwards clicks through ItemClickListener. Any item class the callback does not
 * handle makes diffing throw, so a new item subclass needs branches in both methods.
 */
package feature.onboarding.items

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.xeropan.R
import app.ui.recycler.AdapterConfig
import app.ui.recycler.BindingViewHolder
import app.ui.decoration.ItemSpacingDecoration2
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import kotlinx.coroutines.flow.StateFlow

/**
 * The owner's lifecycleScope is handed to setupRecyclerView, so coroutines launched in it are
 * cancelled when that owner is destroyed.
 */
fun RecyclerView.bindItems(
    viewLifecycleOwner: LifecycleOwner,
    linearLayoutManager: LinearLayoutManager,
    items: StateFlow<List<OnboardingItem>>,
    onItemClicked: (OnboardingItem) -> Unit
) {
    setupRecyclerView(
        viewLifecycleOwner.lifecycleScope,
        items,
        AdapterConfig(
            object : DiffUtil.ItemCallback<OnboardingItem>() {
                // Identity check: items of different classes never match, and each known class has
                // its own key. For example, two LevelItem rows with equal level are one row, so a
                // state change on it is an update rather than a remove plus insert.
                override fun areItemsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean =
                    when {
                        oldItem::class != newItem::class -> false
                        // Rows of view type 1, such as SourceLanguageCta, carry no key, so any two
                        // of them count as one row; this check runs before the per-class branches.
                        oldItem.itemViewType == 1 && newItem.itemViewType == 1 -> true
                        // Any two placement-test rows count as the same row, so a state change
                        // shows up only as a content change below.
                        oldItem is SolvePlacementTestItem && newItem is SolvePlacementTestItem ->
                            true
                        oldItem is LanguageChooserItem && newItem is LanguageChooserItem -> {
                            when {
                                // Compares language codes when both items have a language, else
                                // course codes when both have a course; any other mix, such as one
                                // side having only a language and the other only a course, throws.
                                oldItem.language != null && newItem.language != null ->
                                    oldItem.language!!.code == newItem.language!!.code
                                oldItem.course != null && newItem.course != null ->
                                    oldItem.course!!.courseRes.code == newItem.course!!.courseRes.code
                                else -> throw IllegalArgumentException(
                                    "Field language or course must be not null!"
                                )
                            }
                        }
                        // Headers match by title resource, so two headers sharing a title are one
                        // row.
                        oldItem is TitledHeaderItem && newItem is TitledHeaderItem ->
                            oldItem.title == newItem.title
                        oldItem is LevelItem && newItem is LevelItem ->
                            oldItem.level == newItem.level
                        oldItem is CefrLevelItem && newItem is CefrLevelItem ->
                            oldItem.level == newItem.level
                        else -> throw IllegalStateException(
                            "Please implement areItemsTheSame! " +
                                    "oldItem is ${oldItem::class.java}, " +
                                    "newItem is oldItem is ${newItem::class.java}"
                        )
                    }

                // Content equality uses data-class equals for each known type; for example,
                // SolvePlacementTestItem(DEFAULT) and SolvePlacementTestItem(SELECTED) differ, so
                // that row is rebound with its new look.
                override fun areContentsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean =
                    when {
                        oldItem::class != newItem::class -> false
                        oldItem.itemViewType == 1 && newItem.itemViewType == 1 -> true
                        oldItem is SolvePlacementTestItem && newItem is SolvePlacementTestItem ->
                            oldItem == newItem
                        oldItem is LanguageChooserItem && newItem is LanguageChooserItem ->
                            oldItem == newItem
                        oldItem is TitledHeaderItem && newItem is TitledHeaderItem ->
                            oldItem == newItem
                        oldItem is LevelItem && newItem is LevelItem -> oldItem == newItem
                        oldItem is CefrLevelItem && newItem is CefrLevelItem -> oldItem == newItem
                        else -> throw IllegalStateException(
                            "Please implement areContentsTheSame! " +
                                    "oldItem is ${oldItem::class.java}, " +
                                    "newItem is oldItem is ${newItem::class.java}"
                        )
                    }
            },
            { parent, viewType ->
                BindingViewHolder(
                    parent,
                    when (viewType) {
                        // View type 1 uses the call-to-action layout and 2 the header layout;
                        // every other value, including StatefulItem's 0, gets the selectable row.
                        1 -> R.layout.item_onboarding_cta
                        2 -> R.layout.item_onboarding_header
                        else -> R.layout.item_selectable
                    },
                    onBound = null,
                    onItemClick = ItemClickListener(onItemClicked)
                )
            },
            typeResolver = ItemViewTypeProvider,
        ),
        layoutManager = linearLayoutManager
    )

    replaceItemDecoration(ItemSpacingDecoration2(1, 8))
    // With no item animator, diff updates such as a selection change are applied without change
    // animations.
    itemAnimator = null
}
