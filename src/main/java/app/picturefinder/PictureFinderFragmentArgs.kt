/*
 * Holds the picture finder screen's two navigation arguments, the lesson id and the exercise id,
 * and rebuilds them from a Bundle. fromBundle checks that each key is present and then reads it as
 * a Long, so the resulting args never carry a silent zero.
 */
package app.picturefinder

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Both ids are required Longs with no default values.
 */
data class PictureFinderFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PictureFinderFragmentArgs {
            // Set before any read so values in the bundle are loaded with this class's loader.
            bundle.setClassLoader(PictureFinderFragmentArgs::class.java.getClassLoader())
            val __lessonId : Long
            // Both keys are required; a missing one throws instead of defaulting to zero, and
            // lesson_id is checked first.
            if (bundle.containsKey("lesson_id")) {
                __lessonId = bundle.getLong("lesson_id")
            } else {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            // Same presence check as lesson_id, so a bundle that has only lesson_id still fails
            // here.
            val __exerciseId : Long
            if (bundle.containsKey("exercise_id")) {
                __exerciseId = bundle.getLong("exercise_id")
            } else {
                throw IllegalArgumentException("Required argument \"exercise_id\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both keys were found.
            return PictureFinderFragmentArgs(__lessonId, __exerciseId)
        }
    }
}
