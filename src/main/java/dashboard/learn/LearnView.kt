/*
 * Declares what the learn screen's view model exposes: read-only state flows that the UI observes,
 * and commands that the UI calls on clicks, refresh and lifecycle changes. It also inherits error,
 * content-state, tooltip and navigation-event contracts.
 */
package dashboard.learn

import com.belriria.student.model.user.User
import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow
import app.engagement.HomeTooltipController
import app.action.ActionViewModel
import app.level.items.ListItem
import app.content.ContentStateHolder

interface LearnView : ErrorAwareViewModel, ContentStateHolder, HomeTooltipController,
    ActionViewModel<NavigationEvent> {

    fun showLoading()
    fun showProgress()
    fun hideProgress()
    fun onTimerClicked()
    fun hideLoading()

    fun scrollToPosition(sectionIndex: Int, itemIndex: Int)
    /**
     * Takes a section-relative lesson index and a separate position, so callers must pass both.
     */
    fun highlightLesson(sectionIndex: Int, lessonIndex: Int, position: Int)

    val isLoading: StateFlow<Boolean>

    val lessonState: StateFlow<app.level.LevelInfo?>

    val lessons: StateFlow<List<ListItem>>

    fun onLessonClicked(item: ListItem)

    fun onLessonActionClicked(item: ListItem.LevelContentLessonItem)

    fun onRefresh()

    val user: StateFlow<User?>

    fun showEmptyState()
    fun hideEmptyState()

    fun openNextLesson()

    fun onResume()
    fun onPause()

    fun selectSection(index: Int)

    /**
     * This flow carries arrow visibility state, not one-off events.
     */
    val eventFlow: StateFlow<dashboard.learn.ArrowVisibility>

    val sectionIndicators: StateFlow<List<dashboard.learn.SectionIndicator>>

    fun showSnackbar()

}
