package app.practice.lessons

import app.base.ErrorAwareViewModel
import app.level.items.ListItem
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import lq.x1_2
import app.action.ActionViewModel

/**
 * Contract of the practice lessons screen model: state streams for the list and overlay flag, and
 * the inputs the fragment sends during its lifecycle.
 */
interface PracticeLessonsView : ErrorAwareViewModel, ActionViewModel<PracticeLessonsAction> {
    val lessons: x1_2<List<ListItem>>
    val canShowOverlays: x1_2<Boolean>
    fun showLessonsType(type: PracticeLessonsType)
    fun showLevelDetails(details: LevelNameDetails)
    fun setLoading(flag: Boolean)
    fun onLessonClicked(model: ListItem)
    fun setInteractive(interactive: Boolean)
    fun onStart()
    fun onStop()
}
