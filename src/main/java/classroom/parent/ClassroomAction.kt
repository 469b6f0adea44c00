/*
 * Defines the navigation and menu events the classroom screen reacts to.
 */
package classroom.parent

sealed class ClassroomAction {
    data object NavigateBack : ClassroomAction()
    data object ShowMenu : ClassroomAction()
    data object NavigateToShop : ClassroomAction()
}
