/*
 * Builds recycler view holders for consent settings entries. The layout is inflated from the view
 * type, and item bindings are connected to the fragment's view model when they are bound.
 */
package app.consent

import android.view.ViewGroup
import app.lessonmenu.configureSettingsItem
import app.settings2.SettingsEntry
import app.settings2.layoutResId
import app.ui.binding.SettingsItemBinding
import app.ui.recycler.BindingViewHolder
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment

class ConsentViewHolderFactory(private val fragment: ConsentModeSettingsFragment) : (
    ViewGroup, Int
) -> BindingViewHolder<SettingsEntry> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingsEntry> {
        return BindingViewHolder(parent, layoutResId(viewType), onBound = { binding, item ->
            if (binding is SettingsItemBinding) {
                binding.configureSettingsItem(fragment.viewModel)
            }
        })
    }
}
