/*
 * Navigation arguments for the fill-the-gap screen. fromBundle reads the lesson and exercise ids
 * from a Bundle and throws as soon as either key is absent, since neither id has a default value.
 */
package app.fillthegap

import android.os.Bundle
import androidx.navigation.NavArgs

data class FillTheGapFragmentArgs(
  val lessonId: Long,
  val exerciseId: Long
) : NavArgs {

  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): FillTheGapFragmentArgs {
      // The class loader is set on the bundle before any values are read.
      bundle.classLoader = FillTheGapFragmentArgs::class.java.classLoader
      val __lessonId : Long
      // containsKey is checked first because Bundle.getLong returns 0 for a missing key, which
      // could not be told apart from a real id of 0.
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
      return FillTheGapFragmentArgs(__lessonId, __exerciseId)
    }
  }
}
