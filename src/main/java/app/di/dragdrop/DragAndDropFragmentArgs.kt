/*
 * Holds the drag and drop screen's two required long navigation ids and rebuilds them from a
 * Bundle, where fromBundle throws IllegalArgumentException for the first missing key instead of
 * using a default.
 */
package app.di.dragdrop

import android.os.Bundle
import androidx.navigation.NavArgs

data class DragAndDropFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DragAndDropFragmentArgs {
            bundle.classLoader = DragAndDropFragmentArgs::class.java.classLoader
            val __lessonId : Long
            // The key check matters because Bundle.getLong returns 0 for an absent key rather than
            // failing.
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
            return DragAndDropFragmentArgs(__lessonId, __exerciseId)
        }
    }
}
