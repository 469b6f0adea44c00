/*
 * Shows the join result on the code input. An error shows the class code error text, and a success
 * shows the result's string followed by the teacher's name.
 */
package classroom.join

import app.classroom2.JoinResult
import com.application.xeropan.R
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

suspend fun ClassroomJoinFragment.subscribeToClassroomClassResult() {
    viewModel.classResult.collect {
        // Both setters run on every emission, so whichever state does not apply is cleared with
        // null, and a null result clears both.
        binding.leftIcon.setError(if (it is JoinResult.Error) getString(R.string.classroom_join_class_code_error) else null)
        binding.leftIcon.setSuccess(if (it is JoinResult.Success) "${requireContext().getString(it.stringResId)} ${it.classroomClass.teacher.name}" else null)
    }
}
