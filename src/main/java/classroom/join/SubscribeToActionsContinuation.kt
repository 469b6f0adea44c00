/*
 * Carries out the view model's one-off commands on the fragment. It opens a URL through
 * LessonNavigator, hides the code field's keyboard, or navigates up to close the screen. It
 * suspends for as long as the actions flow is collected.
 */
package classroom.join

import app.navigation2.LessonNavigator
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import androidx.navigation.fragment.NavHostFragment

suspend fun ClassroomJoinFragment.subscribeToActions() {
    viewModel.actions.collect { event ->
        when (event) {
            is ClassroomJoinEvent.NavigateToWebView -> LessonNavigator.openUrl(
                activity = requireActivity(),
                link = event.url,
                launchedFrom = null
            )
            is ClassroomJoinEvent.HideKeyboard -> eventTracker.hideKeyboard(binding.leftIcon.inputField)
            ClassroomJoinEvent.Close -> NavHostFragment.findNavController(this).navigateUp()
        }
    }
}
