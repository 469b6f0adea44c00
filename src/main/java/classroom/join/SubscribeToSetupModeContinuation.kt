/*
 * Sets up the input area for each setup mode. Default mode attaches the text watcher to the code
 * field and hides the right badge. Deep-link mode shows the description title with empty names and
 * hides the code input. Other modes change nothing.
 */
package classroom.join

import android.view.View
import com.application.xeropan.R
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

suspend fun ClassroomJoinFragment.subscribeToSetupMode() {
    viewModel.setupMode.collect { setupMode ->
        when (setupMode) {
            SetupMode.DEFAULT -> {
                binding.leftIcon.inputField.addTextChangedListener(ClassroomJoinInputWatcher(this))
                binding.rightBadge.root.visibility = View.GONE
            }
            SetupMode.PREFILLED_WITH_DEEPLINK -> {
                binding.titleView.setText(getString(R.string.classroom_join_class_description, "", ""))
                binding.leftIcon.root.visibility = View.GONE
            }
            else -> {}
        }
    }
}
