/*
 * Rebuilds the match-the-pairs screen's two required ids from a navigation Bundle and fails fast
 * when either one is absent.
 */
package feature.matchthepairs

import android.os.Bundle
import androidx.navigation.NavArgs

data class MatchThePairsFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchThePairsFragmentArgs {
            bundle.classLoader = MatchThePairsFragmentArgs::class.java.classLoader
            val __lessonId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, and that 0
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("lesson_id")) {
                __lessonId = bundle.getLong("lesson_id")
            } else {
                // A missing lesson_id throws before exercise_id is read, so the error names the
                // first absent key.
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            val __exerciseId : Long
            if (bundle.containsKey("exercise_id")) {
                __exerciseId = bundle.getLong("exercise_id")
            } else {
                throw IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
            }
            return MatchThePairsFragmentArgs(__lessonId, __exerciseId)
        }
    }
}
