/*
 * Turns each user engagement action from the learn screen's model into navigation, a new activity,
 * a blocking screen or a chain of tooltips anchored to the fragment's views. invoke suspends while
 * collecting screenModel.userEngagementActions with collectLatest, so it has to run in a coroutine
 * and keeps going until that coroutine is cancelled. Tooltip branches launch their own coroutine
 * and show tooltips strictly one after another, telling the screen model once the first tooltip of
 * the chain has been awaited.
 */
package dashboard.learn

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.ExerciseCardBinding
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import com.belriria.student.feature.institutional_user.InstitutionalUserActivityMode
import com.belriria.student.feature.dashboard.user_engagement_controller.UserEngagementAction as EngagementAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import app.navigation.navigateSafely
import app.navigation2.LessonNavigator
import app.navigation2.startFullScreenBlocker
import app.ui.recycler.BindingViewHolder

class EngagementActionsCollector(
    private val fragment: LearnFragment
) {

    /**
     * collectLatest cancels the handler of an earlier action when a new one arrives, but the
     * tooltip chains below run in separately launched coroutines and are not cancelled by a newer
     * action.
     */
    suspend operator fun invoke() {
        fragment.screenModel.userEngagementActions.collectLatest { action ->
            when (action) {
                is EngagementAction.OpenClassroomJoin -> {
                    fragment.findNavController().navigateSafely(
                        ClassroomJoinFragmentAction(
                            ClassroomJoinParams(action.classroomCode, action.invitationToken)
                        )
                    )
                }

                EngagementAction.ShowPlayStoreSubscriptions -> {
                    LessonNavigator.openSubscriptionsPage(fragment.requireActivity(), null)
                }

                is EngagementAction.ShowDktOffboarding -> {
                    LessonNavigator.openInstitutionalUser(
                        fragment.requireActivity(),
                        null,
                        InstitutionalUserActivityMode.DktOffboarding(
                            action.title,
                            action.message,
                            action.confirmButtonLabel,
                            action.declineButtonLabel
                        )
                    )
                }

                is EngagementAction.ShowForceUpdate -> {
                    fragment.requireActivity().startFullScreenBlocker(
                        message = action.message,
                        primaryButtonLabel = action.confirmButtonLabel
                    )
                }

                is EngagementAction.ShowNotification -> {
                    fragment.findNavController().navigateSafely(
                        InAppMessageFragmentAction(action.notification)
                    )
                }

                is EngagementAction.ShowWeekendSale -> {
                    LessonNavigator.openShop(
                        activity = fragment.requireActivity(),
                        mode = ShopActivityStartDestination.Sales(action.salesMode)
                    )
                }

                EngagementAction.ShowShop -> {
                    LessonNavigator.openShop(
                        activity = fragment.requireActivity(),
                        mode = ShopActivityStartDestination.Shop
                    )
                }

                is EngagementAction.ShowHomeComponentsTooltip -> {
                    // Launching in viewLifecycleOwner.lifecycleScope ties the chain to the
                    // fragment's view, so it stops if the view is destroyed; each awaitAlign call
                    // must return before the next tooltip starts.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.homeLevelTooltip.awaitAlignBottom(fragment.binding.userLevelBg)
                        // Reported after the level tooltip call returns and before the streak
                        // tooltip, so if the chain is cancelled while the level tooltip is up, the
                        // model is not told.
                        fragment.screenModel.onLevelTooltipShown()
                        fragment.homeStreakTooltip.awaitAlignBottom(fragment.binding.streakBg)
                        fragment.homeSectionIndicatorsTooltip.awaitAlignBottom(fragment.binding.tabLayout)
                        // The continue tooltip appears only when the card at that adapter position
                        // is laid out and its holder is a BindingViewHolder with an
                        // ExerciseCardBinding; for example, index 7 with only rows 0 to 4 laid out
                        // gives no holder and the chain ends.
                        action.nextLessonToContinueWithIndex?.let { index ->
                            fragment.binding.levelContentRecyclerView
                                .findViewHolderForAdapterPosition(index.toInt())
                                ?.let { it as? BindingViewHolder<*>?}
                                ?.binding?.let { it as? ExerciseCardBinding?}
                                ?.let { binding ->
                                    fragment.homeNextLessonContinueTooltip.awaitAlignTop(binding.titleText)
                                }
                        }
                    }
                }

                EngagementAction.ShowHomeProgressTooltip -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.homeStarsTooltip.awaitAlignBottom(fragment.binding.progressContainer)
                        // Reported after the stars tooltip returns; the practice tab tooltip that
                        // follows needs the bottom navigation of DashboardActivity and is skipped
                        // in any other activity.
                        fragment.screenModel.onProgressTooltipShown()
                        (fragment.requireActivity() as? DashboardActivity)?.let { activity ->
                            fragment.homePracticeTabTooltip.awaitAlignTop(activity.binding.bottomNav)
                        }
                    }
                }

                is EngagementAction.ShowHomeUpdateComponentsTooltip -> {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.binding.tabLayout.let { tabLayout ->
                            fragment.homeUpdateSectionIndicatorsTooltip.awaitAlignBottom(tabLayout)
                            // Reported once the section indicator tooltip returns, before any
                            // bonus lessons tooltip.
                            fragment.screenModel.onTabTooltipShown()
                            // With no tabs the bonus lessons tooltips are skipped and only the
                            // next-lesson tooltip can follow.
                            if (tabLayout.tabCount > 0) {
                                val lastTab = tabLayout.getTabAt(tabLayout.tabCount - 1)
                                // Rightmost tab whose view is at least half visible
                                val currentTab = (tabLayout.tabCount - 1 downTo 0).firstNotNullOfOrNull { index ->
                                    tabLayout.getTabAt(index)?.takeIf { it.view?.isMostlyVisible() == true }
                                }
                                // When no tab is at least half visible, no bonus lessons tooltip
                                // is shown.
                                if (currentTab != null) {
                                    // With five tabs where the last two are under half visible,
                                    // currentTab is index 2 and differs from lastTab at index 4,
                                    // so the scroll-to-end variant is shown; if the last tab is
                                    // mostly visible, the plain variant is used.
                                    val tooltip = if (lastTab == currentTab) {
                                        fragment.homeUpdateBonusLessonsTooltip
                                    } else {
                                        fragment.homeUpdateBonusLessonsScrollToEndTooltip
                                    }
                                    tooltip.awaitAlignBottom(currentTab.view)
                                }
                            }
                        }
                        // Runs after the tab tooltips whether or not one was shown, under the same
                        // layout and holder type conditions as the first-time chain.
                        action.nextLessonToContinueWithIndex?.let { index ->
                            fragment.binding.levelContentRecyclerView
                                .findViewHolderForAdapterPosition(index.toInt())
                                ?.let { it as? BindingViewHolder<*>?}
                                ?.binding?.let { it as? ExerciseCardBinding?}
                                ?.let { binding -> fragment.homeUpdateNextLessonContinueTooltip.awaitAlignTop(binding.titleText) }
                        }
                    }
                }

                EngagementAction.ShowLevelChooser -> {
                    fragment.findNavController().navigateSafely(
                        LevelChooserFragmentAction(
                            LevelChooserMode.ChangeLevel(true)
                        )
                    )
                }

                is EngagementAction.ShowChoiceDialog -> {
                    fragment.findNavController().navigateSafely(
                        ChoiceFragmentDirections(
                            action.choiceType
                        )
                    )
                }
            }
        }
    }

    // True when at least half of the view's area is visible on screen.
    private fun View.isMostlyVisible(): Boolean {
        // getGlobalVisibleRect fills this rect with the visible part in screen coordinates and
        // returns false when none of the view is visible.
        val viewVisibleRect = Rect()
        val isVisibleOnScreen = getGlobalVisibleRect(viewVisibleRect)
        if (!isVisibleOnScreen) return false

        val viewWidth = width
        val viewHeight = height
        val viewArea = viewWidth * viewHeight

        val visibleArea = viewVisibleRect.width() * viewVisibleRect.height()

        // Multiplying by 0.5 compares as Double, so odd areas need no rounding; a 200×100 view
        // with a 200×60 visible rect passes (12000 ≥ 10000), one with 200×40 fails (8000).
        return visibleArea >= viewArea * 0.5
    }
}
