/*
 * Builds a view holder for each settings entry, with the view type choosing the layout and each
 * click sending the entry to the view model's selectItem.
 */
package app.settings.uimode

import app.settings2.SettingsEntry
import app.settings2.layoutResId
import app.ui.recycler.BindingViewHolder
import android.view.ViewGroup
import com.belriria.student.feature.dashboard.settings.ui_mode_switcher.UiModeSwitcherFragment

internal class UiModeItemFactory(private val fragment: UiModeSwitcherFragment) :
    (ViewGroup, Int) -> BindingViewHolder<SettingsEntry> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingsEntry> {
        return BindingViewHolder<SettingsEntry>(
            parent,
            layoutRes = layoutResId(viewType),
            onClicked = { _, item ->
                fragment.viewModel.selectItem(item)
            }
        )
    }
}
