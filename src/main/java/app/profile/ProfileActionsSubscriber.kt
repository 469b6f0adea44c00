/*
 * Turns each UiEffect from the fragment's screen model into a fragment-side reaction: a ring-chart
 * animation, navigation, opening settings, fading the review notification, or placing the settings
 * tooltip. collectLatest cancels an effect's handling if it is still suspended when a newer effect
 * arrives. Long work therefore runs in other scopes, and it reports completion back to the screen
 * model.
 */
package app.profile

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import app.overlay.overrideTransition
import app.userprogress.AnimateChangesRoutine
import chatbot.ui.fadeInAndShow
import chatbot.ui.fadeOutAndHide
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * subscribe suspends for as long as the action flow is collected, so it must be called from a
 * coroutine.
 */
class ProfileActionsSubscriber(
    private val fragment: ProfileFragment,
) {
    // Collects the screen's one-off actions and carries each out on the fragment.
    suspend fun subscribe(coroutineScope: CoroutineScope) = fragment.screenModel.actions.collectLatest { effect ->
        with(fragment) {
            when (effect) {
                is UiEffect.PlayRingChartAnimation -> {
                    // The animation is launched in the caller's scope, not the collectLatest
                    // block, so a later effect does not cancel it. The routine object is built and
                    // then invoked with the launched coroutine's scope.
                    coroutineScope.launch { AnimateChangesRoutine(
                        binding.levelStat,
                        effect.oldPercentage,
                        effect.isLevelUp,
                        suspendedAnimationRunner,
                        screenModel::onLevelTextViewFadeOut,
                        screenModel::onLevelTextViewFadeIn,
                        effect.percentage
                    ) {
                        screenModel.onUserInfoAnimationEnd()
                    }(this) }
                }

                is UiEffect.NavigateToTargetLanguageChooser -> findNavController().navigateSafely(
                    ProfileToLanguageChooserAction(LanguageChooserMode.TargetLanguageMode)
                )

                is UiEffect.NavigateToLevelChooser -> {
                    findNavController().navigateSafely(
                        ProfileToLevelChooserAction(LevelChooserMode.ChangeLevel(false))
                    )
                }

                is UiEffect.NavigateToSettings -> with(requireActivity()) {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    // Called right after startActivity, which is where Android applies a pending
                    // transition to the activity just started.
                    overrideTransition(R.anim.slide_in_left, R.anim.slide_out_left, force = true)
                }

                is UiEffect.NavigateToLeaveReview -> {
                    findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_profileFragment_to_leaveReviewFragment)
                    )
                }

                is UiEffect.ShowAppReviewSuccess -> binding.notificationHudContainer.fadeInAndShow(animationController)
                is UiEffect.HideAppReviewSuccess -> binding.notificationHudContainer.fadeOutAndHide(animationController)
                is UiEffect.NavigateToInfo -> {
                    findNavController().navigateSafely(ProfileToInfoAction(effect.infoType))
                }

                UiEffect.StartProfileSettingsTooltip -> {
                    // Tied to the view lifecycle, so it waits until the view is at least CREATED
                    // and stops with the view. onFirstItemAnimationFinished runs only after the
                    // tooltip has been aligned under the toolbar's first child.
                    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        profileSettingsTooltip.awaitAlignBottom(binding.toolbar.getChildAt(0))
                        screenModel.onFirstItemAnimationFinished()
                    }
                }
            }
        }
    }
}
