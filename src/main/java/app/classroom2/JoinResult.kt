/*
 * Models a join outcome: Success carries the joined class and a message resource, Error carries
 * nothing.
 */
package app.classroom2

import androidx.annotation.StringRes
import com.application.xeropan.R
import com.belriria.student.model.classroom.ClassroomClass

sealed class JoinResult {
    data class Success(
        val classroomClass: ClassroomClass,
        @StringRes val stringResId: Int = R.string.classroom_join_success_description_teacher
    ) : JoinResult()

    data object Error : JoinResult()
}
