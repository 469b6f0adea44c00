/*
 * One-off commands the join view model sends to its fragment.
 */
package classroom.join

sealed class ClassroomJoinEvent {
    data object Close : ClassroomJoinEvent()
    data class NavigateToWebView(val url: String) : ClassroomJoinEvent()
    data object HideKeyboard : ClassroomJoinEvent()
}
