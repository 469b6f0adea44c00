/*
 * Contract between the practice lessons fragment and its screen model, covering state flows to
 * render, commands to call, and the action stream.
 */
package app.practice.lessons

import app.base.ErrorAwareViewModel
import app.level.items.ListItem
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import kotlinx.coroutines.flow.StateFlow
import app.action.ActionViewModel

interface PracticeLessonsView : ErrorAwareViewModel, ActionViewModel<PracticeLessonsAction> {
    val lessons: StateFlow<List<ListItem>>
    /**
     * Null is a third value, passed as-is into the fragment result bundle by
     * subscribeToCanShowOverlays.
     */
    val canShowOverlays: StateFlow<Boolean?>
    fun showLessonsType(type: PracticeLessonsType)
    fun showLevelDetails(details: LevelNameDetails)
    fun setLoading(flag: Boolean)
    fun onLessonClicked(model: ListItem)
    fun setInteractive(interactive: Boolean)
    fun onStart()
    fun onStop()
}
