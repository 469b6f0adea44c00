package app.drariria

/**
 * One-off commands the lesson menu view model emits; each is handled exactly once by the
 * fragment's collector.
 */
sealed class DrariRiaAction {
    data object DoRestartConversation : DrariRiaAction()
    data object NavigateToConversationSpeed : DrariRiaAction()
    data object NavigateToVocabularyLesson : DrariRiaAction()
    data object ShowConversationGuide : DrariRiaAction()
    data object NavigateToShop : DrariRiaAction()
    data object Close : DrariRiaAction()
}
