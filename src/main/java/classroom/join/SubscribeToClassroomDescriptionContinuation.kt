/*
 * Writes the class and teacher names into the title each time a description is published. Null
 * values are skipped, so the title keeps its last text.
 */
package classroom.join

import com.application.xeropan.R
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import kotlinx.coroutines.flow.filterNotNull

suspend fun ClassroomJoinFragment.subscribeToClassroomDescription() {
    viewModel.classDescription.filterNotNull().collect { description ->
        binding.titleView.setText(
            getString(
                R.string.classroom_join_class_description,
                description.className,
                description.teacherName
            )
        )
    }
}
