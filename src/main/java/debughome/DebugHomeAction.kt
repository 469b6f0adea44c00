/*
 * Four parameterless singleton actions. Data objects give each one equality and a readable
 * toString.
 */
package debughome

/**
 * Actions the debug home screen hands to its fragment, each opening a lesson or shop screen.
 */
sealed class DebugHomeAction {
    data object OpenBranoLor : DebugHomeAction()
    data object OpenInvalidLesson : DebugHomeAction()
    data object OpenShop : DebugHomeAction()
    data object OpenLessonWithOldDate : DebugHomeAction()
}
