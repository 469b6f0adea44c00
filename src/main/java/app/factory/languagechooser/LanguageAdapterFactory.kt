/*
 * Creates view holders for the language list, choosing the layout from the view type, and passes
 * every item click to the binding's selectLanguage.
 */
package app.factory.languagechooser

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import feature.onboarding.items.OnboardingItem

class LanguageAdapterFactory(private val fragment: LanguageChooserFragment) :
    (ViewGroup, Int) -> BindingViewHolder<OnboardingItem> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<OnboardingItem> {
        // View type 1 inflates the call-to-action layout; every other value, 0 included, inflates
        // the selectable row.
        return BindingViewHolder(
            parent,
            if (viewType == 1) R.layout.item_onboarding_cta else R.layout.item_selectable,
            onItemClick = { item, _ ->
                fragment.viewBinding.selectLanguage(item)
            }
        )
    }
}
