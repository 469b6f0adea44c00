/*
 * Lists the one-shot actions the study plan view model can request. Three carry no data and are
 * data objects. The other three carry the lesson arguments or the sales mode that their screen is
 * launched with.
 */
package app.studyplan

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode

sealed class StudyPlanAction {
    data object NavigateToThirdPartyLogin : StudyPlanAction()
    data object NavigateToDashboard : StudyPlanAction()
    data object StartAnimation : StudyPlanAction()

    data class StartPlacementTest(val lessonArguments: LessonArguments) : StudyPlanAction()
    data class StartOnboardingLesson(val lessonArguments: LessonArguments) : StudyPlanAction()
    data class NavigateToSales(val mode: SalesMode) : StudyPlanAction()
}
