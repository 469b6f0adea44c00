package app.dashboard.wordpuzzle

import android.os.Bundle
import androidx.navigation.NavArgs

data class WordPuzzleFragmentArgs(
    /** Navigation argument for lesson_id */
    val lessonId: Long,

    /** Navigation argument for exercise_id */
    val exerciseId: Long
) : NavArgs {
    companion object {
        /**
         * Parses navigation arguments from Bundle into WordPuzzleFragmentArgs.
         * Throws IllegalArgumentException when a required argument is missing.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordPuzzleFragmentArgs {
            // The class loader is set before reading, so values in the bundle resolve against this
            // class's loader.
            bundle.classLoader = WordPuzzleFragmentArgs::class.java.classLoader

            // Ensure required lesson_id is present
            if (!bundle.containsKey("lesson_id")) {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }

            // Ensure required exercise_id is present
            if (!bundle.containsKey("exercise_id")) {
                throw IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
            }

            // Extract values
            val lessonId = bundle.getLong("lesson_id")
            val exerciseId = bundle.getLong("exercise_id")

            return WordPuzzleFragmentArgs(lessonId, exerciseId)
        }
    }
}
