/*
 * Navigation arguments for the memory exercise. fromBundle rebuilds them from a Bundle and
 * requires both ids to be present.
 */
package app.dashboard.memory

import android.os.Bundle
import androidx.navigation.NavArgs

data class MemoryExerciseFragmentArgs(
    val lessonId: Long,
    val exerciseId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MemoryExerciseFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = MemoryExerciseFragmentArgs::class.java.classLoader
      val __lessonId : Long
      // A missing key throws IllegalArgumentException. Without the containsKey check, getLong
      // would silently return 0.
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
      // Arguments go to the constructor in declared order, lessonId first.
      return MemoryExerciseFragmentArgs(__lessonId, __exerciseId)
    }
  }
}
