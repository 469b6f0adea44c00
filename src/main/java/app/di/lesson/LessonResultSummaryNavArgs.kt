/*
 * Holds the summary screen's single required navigation argument and rebuilds it from a Bundle.
 * fromBundle accepts only a present, non-null value whose class is Parcelable or Serializable, and
 * throws otherwise.
 */
package app.di.lesson

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummaryArgs

import java.io.Serializable

data class LessonResultSummaryNavArgs(
    val lessonResultSummaryArgs: LessonResultSummaryArgs
) : NavArgs {

    /**
     * Debug output shows the label LessonResultSummaryFragmentArgs rather than this class's name.
     */
    override fun toString(): String =
        "LessonResultSummaryFragmentArgs(lessonResultSummaryArgs=$lessonResultSummaryArgs)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonResultSummaryNavArgs {
            // The class loader must be set before reading, so that the app's own Parcelable
            // classes can be unmarshalled from the bundle.
            bundle.setClassLoader(LessonResultSummaryNavArgs::class.java.classLoader)
            val __lessonResultSummaryArgs : LessonResultSummaryArgs?
            if (bundle.containsKey("lessonResultSummaryArgs")) {
                // This is a check on the argument type itself, not on the stored value. It fails
                // the same way for every call if the type is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(LessonResultSummaryArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(LessonResultSummaryArgs::class.java)) {
                    __lessonResultSummaryArgs = bundle.get("lessonResultSummaryArgs") as LessonResultSummaryArgs?
                } else {
                    throw UnsupportedOperationException(LessonResultSummaryArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the argument is
                // non-null.
                if (__lessonResultSummaryArgs == null) {
                    throw IllegalArgumentException("Argument \"lessonResultSummaryArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because there is no default to fall back on.
                throw IllegalArgumentException("Required argument \"lessonResultSummaryArgs\" is missing and does not have an android:defaultValue")
            }
            return LessonResultSummaryNavArgs(__lessonResultSummaryArgs)
        }
    }
}
