/*
 * Rebuilds the story intro screen's required stage argument from a navigation Bundle, reversing
 * what ActionStoryIntroFragmentSelf.arguments writes.
 */
package preferences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import java.io.Serializable

data class StoryIntroFragmentArgs(
  val stage: StoryIntroStage,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryIntroFragmentArgs {
      // The class loader is set before reading so that a stored Parcelable or Serializable value
      // can be unpacked with this app's classes.
      bundle.classLoader = StoryIntroFragmentArgs::class.java.classLoader
      val __stage : StoryIntroStage?
      if (bundle.containsKey("stage")) {
        if (Parcelable::class.java.isAssignableFrom(StoryIntroStage::class.java) ||
            Serializable::class.java.isAssignableFrom(StoryIntroStage::class.java)) {
          __stage = bundle.get("stage") as StoryIntroStage?
        } else {
          throw UnsupportedOperationException(StoryIntroStage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both a missing key and a key stored as null end in IllegalArgumentException, so any
        // returned instance holds a non-null stage.
        if (__stage == null) {
          throw IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stage\" is missing and does not have an android:defaultValue")
      }
      return StoryIntroFragmentArgs(__stage)
    }
  }
}
