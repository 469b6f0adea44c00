/*
 * Enables or disables toolbar menu group 0 whenever the view model's lesson changes.
 */
package app.lesson2

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ConfigureTopAppBarCoroutine(private val activity: LessonActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.viewModel.lesson.collectLatest { lesson ->
        with(activity.binding.toolbar.menu) {
            // A null lesson disables the whole group; a later non-null one enables it again.
            setGroupEnabled(0, lesson != null)
        }

    }

}
