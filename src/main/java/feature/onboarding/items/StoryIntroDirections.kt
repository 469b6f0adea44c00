/*
 * Navigation action from the onboarding item fragment to the intro story fragment, carrying a
 * StoryIntroStage. Each read of arguments builds a new Bundle holding the stage under the key
 * "stage".
 */
package feature.onboarding.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import java.io.Serializable

data class StoryIntroDirections(
    private val stage: StoryIntroStage
) : NavDirections {

    /**
     * The destination is fixed by this action id, and only the stage value varies between
     * instances.
     */
    override val actionId: Int = R.id.action_onboardingItemFragment_to_introStoryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable wins over Serializable when the stage type implements both. A type with
            // neither throws from the getter, at navigation time.
            if (Parcelable::class.java.isAssignableFrom(StoryIntroStage::class.java)) {
                bundle.putParcelable("stage", this.stage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoryIntroStage::class.java)) {
                bundle.putSerializable("stage", this.stage as Serializable)
            } else {
                throw UnsupportedOperationException(StoryIntroStage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override fun toString(): String = "ActionOnboardingItemFragmentToIntroStoryFragment(stage=$stage)"

}
