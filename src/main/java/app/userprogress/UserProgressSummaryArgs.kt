/*
 * Holds the single required navigation argument of the user-progress summary screen and rebuilds
 * it from a Bundle. Reading fails with an exception rather than falling back to a default.
 */
package app.userprogress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import java.io.Serializable

data class UserProgressSummaryArgs(
    val lessonResultSummary: LessonResultSummary
) : NavArgs {
    override fun toString(): String =
            "UserProgressSummaryFragmentArgs(lessonResultSummary=" + lessonResultSummary + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProgressSummaryArgs {
            // The class loader is set first so the bundle can unparcel the LessonResultSummary
            // type when it is read below.
            bundle.setClassLoader(UserProgressSummaryArgs::class.java.classLoader)
            val __lessonResultSummary : LessonResultSummary?
            if (bundle.containsKey("lessonResultSummary")) {
                // The type check runs at runtime. If LessonResultSummary is neither Parcelable nor
                // Serializable, reading stops with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LessonResultSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(LessonResultSummary::class.java)) {
                    __lessonResultSummary =
                            bundle.get("lessonResultSummary") as LessonResultSummary?
                } else {
                    throw UnsupportedOperationException(LessonResultSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null also fails, because the property is
                // non-null.
                if (__lessonResultSummary == null) {
                    throw IllegalArgumentException("Argument \"lessonResultSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key is an error, because this argument has no default value.
                throw IllegalArgumentException("Required argument \"lessonResultSummary\" is missing and does not have an android:defaultValue")
            }
            return UserProgressSummaryArgs(__lessonResultSummary)
        }
    }
}
