/*
 * Forwards a back press to the lesson view model, treating it as a step to the previous item.
 */
package app.lesson2

import androidx.activity.OnBackPressedCallback
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity

class BackPressCallbackLambda (private val activity: LessonActivity): (OnBackPressedCallback) -> Unit{
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.onPreviousClicked()
    }
}
