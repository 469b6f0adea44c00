/*
 * These are the one-shot commands the view model emits for the fragment to carry out.
 * ActionCollector maps each subtype to one UI effect, and the Dismiss variants also close the
 * sheet.
 */
package com.belriria.student.feature.dashboard.level_chooser

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.user.LevelNameDetails

sealed class LevelChooserAction {

    data class SendResultAndDismiss(val selectedLevel: Int) : LevelChooserAction()

    data class SendResult(val selectedLevel: Int) : LevelChooserAction()

    data class ScrollToPosition(val position: Int) : LevelChooserAction()

    data class StartPlacementTest(val arguments: LessonArguments) : LevelChooserAction()

    data class SendSelectedLevelNameDetailsAndDismiss(val levelNameDetails: LevelNameDetails) :
        LevelChooserAction()
}
