/*
 * Turns each lesson content emitted upstream into a flat list of UI items, emitting one list per
 * content. The list starts with the transcript items, under a header unless the content type is
 * grammar. A headed translation section follows when a translation exists.
 */
package app.expression3

import com.application.xeropan.R
import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.lessoncontent.ContentType
import app.lessoncontent.LessonItemUiModel

class LessonContentItemsFlow(private val source: Flow<LessonContent>) : Flow<List<LessonItemUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<LessonItemUiModel>>) {
        source.collect { content ->
            val items = buildList<LessonItemUiModel> {

                // Only add transcript header if not grammar content
                if (content.type != ContentType.GRAMMAR) {
                    add(LessonItemUiModel.Header(R.string.lesson_content_transcript_header))
                }
                val transcriptItems = content.transcript.toTranscriptItems(false)
                addAll(transcriptItems)

                // With no translation, the list ends after the transcript and no empty translation
                // header is added.
                content.translation?.let {
                    add(LessonItemUiModel.Header(R.string.lesson_content_translation_header))
                    val translationItems = it.toTranscriptItems(false)
                    addAll(translationItems)
                }
            }

            collector.emit(items)
        }
    }
}
