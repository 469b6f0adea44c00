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
import engagement.EngagementAction
import kotlinx.coroutines.flow.collectLatest
import app.navigation.navigateSafely
import app.navigation2.LessonNavigator
import app.ui.recycler.BindingViewHolder
import app.ui.validationsheet.ValidationSheetPosition

class EngagementActionsCollector(
    private val fragment: LearnFragment
) {

    suspend operator fun invoke() {
        // collectLatest cancels handling of the previous action when a new one arrives; navigation
        // calls here do not suspend, so they complete first.
        fragment.screenModel.engagementActions.collectLatest { action ->
            when (action) {
                is EngagementAction.ClassroomJoin -> {
                    fragment.findNavController().navigateSafely(
                        ClassroomJoinFragmentAction(
                            ClassroomJoinParams(action.id, action.code)
                        )
                    )
                }

                EngagementAction.Dashboard -> {
                    // Null is passed as the second argument on purpose, the same as
                    // openInstitutionalUser below.
                    LessonNavigator.openDashboard(fragment.requireActivity(), null)
                }

                is EngagementAction.CyroDex -> {
                    LessonNavigator.openInstitutionalUser(
                        fragment.requireActivity(),
                        null,
                        InstitutionalUserActivityMode.CyroDex(
                            action.state,
                            action.title,
                            action.message,
                            action.details
                        )
                    )
                }

                is EngagementAction.Notice -> {
                    LessonNavigator.openNotice(
                        activity = fragment.requireActivity(),
                        type = action.type,
                        mode = action.mode
                    )
                }

                is EngagementAction.InAppMessage -> {
                    fragment.findNavController().navigateSafely(
                        InAppMessageFragmentAction(action.notification)
                    )
                }

                is EngagementAction.Sales -> {
                    LessonNavigator.openShop(
                        activity = fragment.requireActivity(),
                        mode = ShopActivityStartDestination.Sales(action.sale)
                    )
                }

                EngagementAction.ShopRequested -> {
                    LessonNavigator.openShop(
                        activity = fragment.requireActivity(),
                        mode = ShopActivityStartDestination.Shop
                    )
                }

                is EngagementAction.LevelUpdate -> {
                    // Runs in the view lifecycle scope so the work is tied to the fragment view,
                    // not the fragment, while it reads currentBinding.
                    fragment.viewLifecycleOwner.lifecycleScope.f {
                        fragment.levelTooltip.show(fragment.currentBinding.userLevelBg)
                        // The model is told right after the level tooltip, before the other
                        // tooltips are queued.
                        fragment.screenModel.onLevelTooltipShown()
                        fragment.streakTooltip.show(fragment.currentBinding.streakBg)
                        fragment.sectionIndicatorsTooltip.show(fragment.currentBinding.tabLayout)
                        // The card's view holder exists only if that adapter position is currently
                        // laid out; off-screen positions return null and the tooltip is skipped.
                        action.lessonIndex?.let { index ->
                            fragment.currentBinding.levelContentRecyclerView
                                .findViewHolderForAdapterPosition(index.toInt())
                                ?.let { it as? BindingViewHolder<*>?}
                                ?.binding?.let { it as? ExerciseCardBinding?}
                                ?.let { binding ->
                                    fragment.nextLessonContinueTooltip.showAttached(binding.continueLabel)
                                }
                        }
                    }
                }

                EngagementAction.ProgressHidden -> {
                    // The practice tab tooltip needs the bottom nav of the host, so it is skipped
                    // when the host is not a DashboardActivity.
                    fragment.viewLifecycleOwner.lifecycleScope.f {
                        fragment.starsTooltip.show(fragment.currentBinding.progressContainer)
                        fragment.screenModel.onProgressTooltipShown()
                        (fragment.requireActivity() as? DashboardActivity)?.let { activity ->
                            fragment.practiceTabTooltip.show(activity.binding.bottomNav)
                        }
                    }
                }

                is EngagementAction.TabScroll -> {
                    fragment.viewLifecycleOwner.lifecycleScope.f {
                        fragment.currentBinding.tabLayout.let { tabLayout ->
                            fragment.updateSectionIndicatorsTooltip.show(tabLayout)
                            fragment.screenModel.onTabTooltipShown()
                            // Guards tabCount - 1 from becoming -1 when the layout has no tabs.
                            if (tabLayout.tabCount > 0) {
                                val lastTab = tabLayout.getTabAt(tabLayout.tabCount - 1)
                                // Rightmost tab whose view is at least half visible
                                val currentTab = (tabLayout.tabCount - 1 downTo 0).firstNotNullOfOrNull { index ->
                                    tabLayout.getTabAt(index)?.takeIf { it.view?.isMostlyVisible() == true }
                                }
                                // Nothing is anchored when no tab is at least half visible.
                                if (currentTab != null) {
                                    // Reference equality on the Tab objects: the plain bonus
                                    // tooltip is shown only when the rightmost visible tab is the
                                    // last tab, otherwise the scroll-to-end variant.
                                    val tooltip = if (lastTab == currentTab) {
                                        fragment.updateBonusLessonsTooltip
                                    } else {
                                        fragment.updateBonusLessonsScrollToEndTooltip
                                    }
                                    tooltip.showAt(
                                        ValidationSheetPosition.BOTTOM,
                                        currentTab.view,
                                        listOf(fragment.currentBinding.tabLayout)
                                    )
                                }
                            }
                        }
                        action.lessonIndex?.let { index ->
                            fragment.currentBinding.levelContentRecyclerView
                                .findViewHolderForAdapterPosition(index.toInt())
                                ?.let { it as? BindingViewHolder<*>?}
                                ?.binding?.let { it as? ExerciseCardBinding?}
                                ?.let { binding -> fragment.updateNextLessonContinueTooltip.showAttached(binding.continueLabel) }
                        }
                    }
                }

                is EngagementAction.LevelChange -> {
                    fragment.findNavController().navigateSafely(
                        LevelChooserFragmentAction(
                            LevelChooserMode.ChangeLevel(true)
                        )
                    )
                }

                is EngagementAction.ChoiceDialog -> {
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
        val viewVisibleRect = Rect()
        val isVisibleOnScreen = getGlobalVisibleRect(viewVisibleRect)
        if (!isVisibleOnScreen) return false

        // Width and height are layout sizes, while the rect from getGlobalVisibleRect is already
        // clipped by parents and the screen, so this compares the clipped area with the full one.
        val viewWidth = width
        val viewHeight = height
        // Int product; a 0x0 view has area 0, so any on-screen hit passes the check below.
        val viewArea = viewWidth * viewHeight

        val visibleArea = viewVisibleRect.width() * viewVisibleRect.height()

        // Half or more counts, e.g. a 200x100 tab with 100x100 showing gives 10000 >= 10000, so it
        // is true.
        return visibleArea >= viewArea * 0.5
    }
}
