/*
 * Builds the pronunciation screen's navigation arguments from a Bundle, reading the lesson and
 * exercise ids as longs.
 */
package pronunciation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PronunciationFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PronunciationFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(PronunciationFragmentArgs::class.java.classLoader)
            val __lessonId : Long
            // Each key is checked first, so a missing id throws IllegalArgumentException instead
            // of quietly reading a default value.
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
            return PronunciationFragmentArgs(__lessonId, __exerciseId)
        }
    }
}
