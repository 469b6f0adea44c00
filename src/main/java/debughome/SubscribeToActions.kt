/*
 * Maps debug-screen actions to navigation. A DebugHomeFragment extension collects its screen
 * model's action stream and, for each action, opens a lesson or the shop through LessonNavigator
 * from the fragment's activity.
 */
package debughome

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.debug.home.DebugHomeFragment
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.collectLatest
import app.navigation2.LessonNavigator

internal suspend fun DebugHomeFragment.subscribeToActions() {
	// collectLatest cancels the handling of an earlier action if a newer one arrives, and suspends
	// until the flow ends or the caller is cancelled; requireActivity throws if the fragment is
	// detached.
	getScreenModel().actions.collectLatest {
		when (it) {
			is DebugHomeAction.OpenInvalidLesson -> LessonNavigator.openLesson(
				requireActivity(),
				LessonArguments(
					lessonId = -1,
					lessonType = LessonType.AUDIO_VIDEO_LESSON
				)
			)
			is DebugHomeAction.OpenLessonWithOldDate -> LessonNavigator.openLesson(
				requireActivity(),
				LessonArguments(
					lessonId = 16693,
					lessonType = LessonType.GRAMMAR,
					lessonsUpdatedAt = 1667923721000
				)
			)
			is DebugHomeAction.OpenShop -> LessonNavigator.openShop(
				requireActivity(),
				ShopActivityStartDestination.Sales(
					SalesMode.FetchByPosition(
						SalesPosition.LOCKED_CONTENT
					)
				)
			)
			// Without "is", this branch matches by equality with the value, not by type.
			DebugHomeAction.OpenBranoLor -> LessonNavigator.openShop(
				requireActivity(),
				ShopActivityStartDestination.BranoLor
			)
		}
	}
}
