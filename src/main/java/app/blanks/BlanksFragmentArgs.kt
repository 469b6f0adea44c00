/*
 * Reads the blanks screen's navigation arguments, a lesson id and an exercise id, out of a Bundle.
 * Both keys are required, and a missing one throws IllegalArgumentException.
 */
package app.blanks

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlanksFragmentArgs(
    val lessonId: Long
    , val exerciseId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlanksFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(BlanksFragmentArgs::class.java.classLoader)
            val __lessonId : Long
            // lesson_id is checked first, so a bundle missing both keys reports lesson_id.
            if (bundle.containsKey("lesson_id")) {
                __lessonId = bundle.getLong("lesson_id")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            val __exerciseId : Long
            if (bundle.containsKey("exercise_id")) {
                __exerciseId = bundle.getLong("exercise_id")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
            }
            return BlanksFragmentArgs(__lessonId, __exerciseId)
        }
    }
}
