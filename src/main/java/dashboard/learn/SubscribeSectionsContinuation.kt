/*
 * Mirrors the screen model's section indicators into the tab layout, clearing all tabs when the
 * section list is empty.
 */
package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LearnFragment.subscribeToSections() {
    screenModel.sectionIndicators.collectLatest { sectionTabs ->
        val tabs = binding.tabLayout

        if (sectionTabs.isEmpty()) {
            tabs.removeAllTabs()
        }

        // Tabs are built only when the layout is empty, so later non-empty lists leave the
        // existing tabs unchanged.
        if (tabs.tabCount == 0) {
            populateTabs(tabs, sectionTabs)
        }
    }
}
