/*
 * Navigation arguments for the odd-one-out screen, carrying a lesson id and an exercise id;
 * fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when either key is
 * absent.
 */
package app.exercise.oddoneout

import android.os.Bundle
import androidx.navigation.NavArgs

data class OddOneOutFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OddOneOutFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = OddOneOutFragmentArgs::class.java.classLoader
            val __result:
                    OddOneOutFragmentArgs
            // The keys are checked in order, so a bundle missing both keys reports lesson_id.
            if (bundle.containsKey("lesson_id")) {
                val lessonId: Long
                lessonId = bundle.getLong("lesson_id")
                // exercise_id is only looked at once lesson_id has been found.
                if (bundle.containsKey("exercise_id")) {
                    val exerciseId: Long
                    exerciseId = bundle.getLong("exercise_id")
                    __result = OddOneOutFragmentArgs(lessonId,
                            exerciseId)
                } else {
                    throw IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            return __result
        }
    }
}
