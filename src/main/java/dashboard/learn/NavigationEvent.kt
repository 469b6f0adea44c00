/*
 * Defines the one-off navigation and tab-control events the learn screen can emit, each carrying
 * only the data its destination or tab action needs.
 */
package dashboard.learn

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.core.LessonType

sealed class NavigationEvent {
    data object NavigateToLevelChooser : NavigationEvent()
    data object NavigateToTargetLanguageChooser : NavigationEvent()
    data class NavigateToInfo(val infoType: InfoType) :
        NavigationEvent()

    data class NavigateToSales(val salesMode: SalesMode) : NavigationEvent()
    /**
     * Opens a lesson by id and type and passes along the lessonsUpdatedAt value.
     */
    data class NavigateToLesson(
        val lessonId: Long,
        val lessonType: LessonType,
        val lessonsUpdatedAt: Long
    ) : NavigationEvent()

    data object NavigateToShop : NavigationEvent()
    /**
     * Replaces the tab set with the given section indicators, while the next two events select or
     * scroll to a single tab index.
     */
    data class RefreshTabs(val sections: List<SectionIndicator>) : NavigationEvent()
    data class SelectActiveTab(val index: Int) : NavigationEvent()
    data class ScrollTabsToIndex(val index: Int) : NavigationEvent()
    data class ScrollLevelContentToIndex(val index: Int, val alignment: ScrollAlignment) :
        NavigationEvent()
}
