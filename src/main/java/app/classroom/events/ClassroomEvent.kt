/*
 * Declares the closed set of events published on the classroom bus: singleton objects signal
 * navigation or a lesson reload, and data classes carry a joined class or a badge count.
 */
package app.classroom.events

import com.belriria.student.model.classroom.ClassroomClass

sealed class ClassroomEvent : BusEvent {
    data object NavigateToClassroomTab : ClassroomEvent()
    data object NavigateToLearnTab : ClassroomEvent()
    data object NavigateToOnboardingItemContainerOrDashboard : ClassroomEvent()
    data class JoinedToClassroom(val classroomClass: ClassroomClass) : ClassroomEvent()
    data object ReloadLessons : ClassroomEvent()
    data class UpdateClassroomTabBadge(val count: Int) : ClassroomEvent()
}
