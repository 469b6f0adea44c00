/*
 * Routes every action the screen model emits to a new PracticeActionCollector for this fragment.
 */
package app.practice.lessons

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment

suspend fun subscribeToActions(fragment: PracticeLessonsFragment) {
    fragment.screenModel.actions.collect(PracticeActionCollector(fragment))
}
