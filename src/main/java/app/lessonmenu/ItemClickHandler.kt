/*
 * Passes the clicked SettingItem of a list row to the fragment's view model; the row position is
 * ignored.
 */
package app.lessonmenu

import app.settings2.SettingItem

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment

class ItemClickHandler(private val fragment: LessonMenuFragment) :
    (SettingItem, Int) -> Unit {
    override fun invoke(item: SettingItem, position: Int) {
        fragment.viewModel.selectLessonItem(item)
    }
}
