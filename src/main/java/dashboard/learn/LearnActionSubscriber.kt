package dashboard.learn

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.level_chooser.LevelChooserMode
import app.navigation.navigateSafely
import app.navigation2.LessonNavigator

/**
 * Turns screen actions into navigation or tab and scroll changes on the fragment. Collection runs
 * until the calling coroutine is cancelled.
 */
class LearnActionSubscriber(
    private val fragment: LearnFragment
) {
    suspend operator fun invoke() {
        fragment.screenModel.actions.collect { action ->
            when (action) {
                is NavigationEvent.NavigateToLevelChooser -> {
                    // navigateSafely is used for every nav-graph destination so a repeated action
                    // does not navigate twice from a stale destination.
                    fragment.findNavController().navigateSafely(
                        LevelChooserFragmentAction(
                            LevelChooserMode.ChangeLevel(
                                false
                            )
                        )
                    )
                }

                is NavigationEvent.NavigateToTargetLanguageChooser -> {
                    fragment.findNavController().navigateSafely(
                        LanguageChooserFragmentAction(
                            LanguageChooserMode.TargetLanguageMode
                        )
                    )
                }

                is NavigationEvent.NavigateToLesson -> {
                    // Lessons and the shop open through the activity, not through this fragment's
                    // nav controller.
                    LessonNavigator.openLesson(
                        fragment.requireActivity(),
                        LessonArguments(
                            lessonId = action.lessonId,
                            lessonType = action.lessonType,
                            lessonsUpdatedAt = action.lessonsUpdatedAt
                        )
                    )
                }

                is NavigationEvent.ScrollLevelContentToIndex -> {
                    fragment.scrollToItem(action.index, action.alignment)
                }
                is NavigationEvent.RefreshTabs -> {
                    // currentBinding is read at handling time, so these actions must arrive while
                    // the view exists.
                    fragment.populateTabs(
                        fragment.binding.tabLayout, action.sections
                    )
                }

                is NavigationEvent.SelectActiveTab -> {
                    fragment.binding.tabLayout.apply {
                        // getTabAt returns null for an out-of-range index, and that null is then
                        // passed to selectTab.
                        val tab = getTabAt(action.index)
                        selectTab(tab, true)
                    }
                }

                is NavigationEvent.ScrollTabsToIndex -> {
                    fragment.binding.tabLayout.apply {
                        // Moves only the tab strip's scroll indicator; the selected tab is
                        // unchanged.
                        setScrollPosition(action.index, 0f, false, true, true)
                    }
                }

                is NavigationEvent.NavigateToShop -> {
                    LessonNavigator.openShop(
                        fragment.requireActivity(),
                        ShopActivityStartDestination.Shop
                    )
                }

                is NavigationEvent.NavigateToSales -> {
                    LessonNavigator.openShop(
                        fragment.requireActivity(),
                        ShopActivityStartDestination.Sales(
                            salesMode = action.salesMode
                        )
                    )
                }

                is NavigationEvent.NavigateToInfo -> {
                    fragment.findNavController().navigateSafely(
                        InfoFragmentAction(action.infoType)
                    )
                }

                else -> Unit
            }
        }
    }
}
