/*
 * Wraps the single required lesson arguments value for navigation, converting it to and from a
 * Bundle under the key lessonArguments. Reading throws IllegalArgumentException when the key is
 * absent or maps to null. Both directions throw UnsupportedOperationException unless the argument
 * type is Parcelable or Serializable.
 */
package app.lesson2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import java.io.Serializable

internal data class LessonActivityArgs(
    val lessonArguments: LessonArguments
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonActivityArgs {
            // The class loader is set before reading so the bundle can unparcel the app's own
            // argument class.
            bundle.classLoader = LessonActivityArgs::class.java.classLoader
            val __lessonArguments : LessonArguments?
            if (bundle.containsKey("lessonArguments")) {
                // The check is on the declared class, not the stored value, so the same branch is
                // taken on every call.
                if (Parcelable::class.java.isAssignableFrom(LessonArguments::class.java) || Serializable
                        ::class.java.isAssignableFrom(LessonArguments::class.java)) {
                    __lessonArguments = bundle.get("lessonArguments") as LessonArguments?
                } else {
                    throw UnsupportedOperationException(LessonArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected like a missing one, only
                // with a different message.
                if (__lessonArguments == null) {
                    throw IllegalArgumentException("Argument \"lessonArguments\" is marked as" +
                            " non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonArguments\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return LessonActivityArgs(__lessonArguments)
        }
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LessonArguments::class.java)) {
            __result.putParcelable("lessonArguments", this.lessonArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonArguments::class.java)) {
            __result.putSerializable("lessonArguments", this.lessonArguments as Serializable)
        } else {
            throw UnsupportedOperationException(LessonArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
