/*
 * Click callback that hands a tapped list item to the screen model.
 */
package app.practice.lessons

import app.level.items.ListItem
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment

class PracticeModelClickListener(val fragment: PracticeLessonsFragment) :
    Function2<ListItem, Int, Unit> {
    override fun invoke(model: ListItem, position: Int) {
        // The adapter position is ignored.
        fragment.screenModel.onLessonClicked(model)
    }
}
