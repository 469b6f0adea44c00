package jalrevik

/**
 * Actions the debug home screen hands to its fragment, each opening a lesson or shop screen.
 */
sealed class JalreVikAction {
    data object OpenBranoLor : JalreVikAction()
    data object OpenInvalidLesson : JalreVikAction()
    data object OpenShop : JalreVikAction()
    data object OpenLessonWithOldDate : JalreVikAction()
}
