/*
 * Describes navigating from the story intro screen back to itself with a new stage. It packs that
 * stage into the argument Bundle under the key "stage", which StoryIntroFragmentArgs.fromBundle
 * reads back.
 */
package preferences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import java.io.Serializable

data class ActionStoryIntroFragmentSelf(
  val stage: StoryIntroStage,
) : NavDirections {
  override val actionId: Int = R.id.action_storyIntroFragment_self

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored with
      // putParcelable. A type that implements neither throws when arguments is read, not when the
      // object is built.
      if (Parcelable::class.java.isAssignableFrom(StoryIntroStage::class.java)) {
        result.putParcelable("stage", this.stage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoryIntroStage::class.java)) {
        result.putSerializable("stage", this.stage as Serializable)
      } else {
        throw UnsupportedOperationException(StoryIntroStage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
