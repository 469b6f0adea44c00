/*
 * Collects each SummaryAction from the fragment's view model and turns it into a view change, an
 * animation, navigation or a review request. invoke suspends for as long as the actions flow is
 * collected, and emit handles one action at a time. Only the ring chart case launches its own
 * coroutine in the collecting scope, so a long ring sequence does not hold up later actions.
 */
package app.userprogress

import animation.AnimationCallbacks
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.navigation2.startShop

/**
 * Collects the view model's actions for [fragment] and plays the matching UI reaction for each one.
 */
class SubscribeToActionsCollector(private val fragment: UserProgressSummaryFragment) {

    /**
     * The same scope goes to the handler, so ring coroutines it launches share this scope's
     * lifetime.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.actions.collect(ActionHandler(fragment, scope))
    }

    class ActionHandler(
        private val fragment: UserProgressSummaryFragment,
        private val scope: CoroutineScope,
    ) : FlowCollector<SummaryAction> {
        override suspend fun emit(value: SummaryAction) {
            when (value) {
                // The title fade-in uses an empty callback, and the profile animation is started
                // right after the fade is started, without waiting for it to end.
                SummaryAction.PlayCollectedXPAnimation -> {
                    fragment.animationRunner.fadeInScale(
                            fragment.binding.profileTitle,
                            AnimationCallbacks({ })
                    )
                    fragment.binding.profileAnimation.playAnimation()
                }
                SummaryAction.PlayCurrentAndStillNeedXPAnimation -> {
                    with(fragment.animationRunner) {
                        // Subtitle and hint are animated back to back, one sliding up and one
                        // sliding down, each with a callback lambda returning false.
                        fadeInSlideUp(
                                fragment.binding.profileSubtitle,
                                AnimationCallbacks({ false })
                        )
                        fadeInSlideDown(
                                fragment.binding.profileHint,
                                AnimationCallbacks({ false })
                        )
                    }
                }

                is SummaryAction.PlayRingChartAnimation -> {
                    // The ring animation runs in its own coroutine so collecting goes on meanwhile
                    val animateChanges = AnimateChangesRoutine(
                            binding = fragment.binding.profileToolbar,
                            initialPercentage = 0f,
                            isLevelUp = value.isLevelUp,
                            suspendedRunner = fragment.suspendedAnimationRunner,
                            updatedPercentage = value.percentage,
                            onLevelFadeOutDone = fragment.viewModel::onLevelTextViewFadeOut,
                            onComplete = fragment.viewModel::onLevelTextViewFadeIn,
                            onFinished = {}
                    )
                    // Passing this hands the routine the new coroutine's scope, so the title and
                    // ring fades it launches are children of that coroutine.
                    scope.launch { animateChanges.invoke(this) }
                }
                SummaryAction.ActivatePrimaryButton -> {
                    fragment.binding.profileAction.isEnabled = true
                }
                // Leaves the screen through the activity's back-press dispatcher, the same path a
                // system back press takes.
                SummaryAction.Close -> {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is SummaryAction.NavigateToSales -> {
                    // Opens the shop on its sales destination with the action's sales mode, and
                    // any result comes back through fragment.resultLauncher.
                    fragment.requireActivity().startShop(
                        startDestination = ShopActivityStartDestination.Sales(value.salesMode),
                        mode = ShopActivityMode.DASHBOARD,
                        launcher = fragment.resultLauncher
                    )
                }
                SummaryAction.ShowInAppReview -> {
                    // requireActivity throws if the fragment is no longer attached to an activity
                    // when this action arrives, and the same holds for Close and NavigateToSales.
                    fragment.inAppReviewAdapter.requestReview(fragment.requireActivity())
                }
            }
        }
    }
}
