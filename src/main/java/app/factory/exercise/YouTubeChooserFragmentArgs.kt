/*
 * Holds the lesson and exercise ids the YouTube chooser screen is opened with, and rebuilds them
 * from a navigation Bundle.
 */
package app.factory.exercise

import android.os.Bundle
import androidx.navigation.NavArgs

data class YouTubeChooserFragmentArgs(
  val lessonId: Long,
  val exerciseId: Long
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): YouTubeChooserFragmentArgs {
      // Setting the class loader lets the bundle unpack its values with this class's loader.
      bundle.setClassLoader(YouTubeChooserFragmentArgs::class.java.classLoader)
      val __lessonId : Long
      // Both keys are required, and a missing one throws IllegalArgumentException. lesson_id is
      // checked first, so a bundle missing both keys reports lesson_id.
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
      return YouTubeChooserFragmentArgs(__lessonId, __exerciseId)
    }
  }
}
