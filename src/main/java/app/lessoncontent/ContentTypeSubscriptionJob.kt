/*
 * Calls the fragment's applyConstraints each time the lesson content flow emits grammar-type
 * content; the filter drops null content and other types.
 */
package app.lessoncontent

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import kotlinx.coroutines.flow.filter

internal class ContentTypeSubscriptionJob(private val fragment: LessonContentFragment) {
    suspend fun run() {
        fragment.viewModel.lessonContent
            .filter { it?.type == ContentType.GRAMMAR }
            .collect {
                with(fragment) {
                    applyConstraints()
                }
            }
    }
}
