/*
 * Builds an immutable holder for the lesson and exercise ids from a navigation argument Bundle.
 * Both keys are required, and a missing key throws IllegalArgumentException.
 */
package exercise.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrueOrFalsePictureFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long,
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TrueOrFalsePictureFragmentArgs {
            // The class loader is set on the bundle before any value is read, so it is the loader
            // used when the bundle unparcels its contents.
            bundle.setClassLoader(TrueOrFalsePictureFragmentArgs::class.java.classLoader)
            val __lessonId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, so a
            // missing id could not otherwise be told apart from a real id of 0.
            if (bundle.containsKey("lesson_id")) {
                __lessonId = bundle.getLong("lesson_id")
            } else {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            val __exerciseId : Long
            if (bundle.containsKey("exercise_id")) {
                __exerciseId = bundle.getLong("exercise_id")
            } else {
                throw IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
            }
            return TrueOrFalsePictureFragmentArgs(__lessonId, __exerciseId)
        }
    }
}
