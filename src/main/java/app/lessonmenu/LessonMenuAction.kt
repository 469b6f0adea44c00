/*
 * Commands with no payload, so each is matched by identity; NavigateToShop replaces
 * NavigateToVocabularyLesson when a non-pro learner has no learning time left.
 */
package app.lessonmenu

/**
 * One-off commands the lesson menu view model emits; each is handled exactly once by the
 * fragment's collector.
 */
sealed class LessonMenuAction {
    data object DoRestartConversation : LessonMenuAction()
    data object NavigateToConversationSpeed : LessonMenuAction()
    data object NavigateToVocabularyLesson : LessonMenuAction()
    data object ShowConversationGuide : LessonMenuAction()
    data object NavigateToShop : LessonMenuAction()
    data object Close : LessonMenuAction()
}
