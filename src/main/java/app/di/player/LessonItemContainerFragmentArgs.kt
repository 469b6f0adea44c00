/*
 * Holds the lesson item container screen's single required lesson argument and converts it to and
 * from a Bundle under the key "lesson". Writing chooses Parcelable or Serializable storage by
 * checking the ExerciseLesson class at runtime. Reading restores the class loader, checks the same
 * types, and throws IllegalArgumentException for a missing key or a null value.
 */
package app.di.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.lesson.ExerciseLesson
import java.io.Serializable

data class LessonItemContainerFragmentArgs(
    val lesson: ExerciseLesson
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ExerciseLesson::class.java)) {
            result.putParcelable("lesson", this.lesson as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExerciseLesson::class.java)) {
            result.putSerializable("lesson", this.lesson as Serializable)
        } else {
            throw UnsupportedOperationException(ExerciseLesson::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonItemContainerFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's ExerciseLesson class when
            // it unpacks the value.
            bundle.setClassLoader(LessonItemContainerFragmentArgs::class.java.classLoader)
            val __lesson : ExerciseLesson?
            if (bundle.containsKey("lesson")) {
                if (Parcelable::class.java.isAssignableFrom(ExerciseLesson::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExerciseLesson::class.java)) {
                    // bundle.get reads either storage kind, so one read covers both branches of
                    // toBundle.
                    __lesson = bundle.get("lesson") as ExerciseLesson?
                } else {
                    throw UnsupportedOperationException(ExerciseLesson::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null still fails, because the argument is non-null.
                if (__lesson == null) {
                    throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            }
            return LessonItemContainerFragmentArgs(__lesson)
        }
    }
}
