/*
 * Maps each lesson content component one-to-one, in order, to a UI item: text becomes help content
 * and tables become table items. The flag picks grammar-helper rather than lesson sources for
 * both.
 */
package app.expression3

import com.belriria.student.model.learning.lesson.LessonContentComponent
import app.lessoncontent.LessonItemUiModel
import table.TableSource

fun List<LessonContentComponent>.toTranscriptItems(isGrammarHelper: Boolean): List<LessonItemUiModel> {
    return map { when(it) {
        is LessonContentComponent.TextComponent ->
            LessonItemUiModel.HelpContent(it.htmlString, if(isGrammarHelper) LessonItemUiModel.HelpContent.HelpSource.GRAMMAR_HELPER
                else LessonItemUiModel.HelpContent.HelpSource.LESSON_TRANSCRIPT)
        is LessonContentComponent.TableComponent ->
            LessonItemUiModel.Table(it.table, if(isGrammarHelper) TableSource.GRAMMAR_HELPER
            else TableSource.LESSON_CONTENT)
    } }
}
