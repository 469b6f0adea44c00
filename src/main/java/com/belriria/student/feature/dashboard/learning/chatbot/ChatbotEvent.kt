/*
 * One-shot commands the chatbot screen model sends to the fragment, each handled by one branch of
 * ActionCollector. Events without parameters are singletons. Close carries the progression and the
 * reached goals, SetLessonProgress carries a FlowProgress, and the microphone choice carries a
 * description resource id.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.lesson.FlowProgress

sealed class ChatbotEvent {
    data class Close(val progression: Int, val reachedGoals: Set<String>): ChatbotEvent()
    data object RequestMicrophonePermission: ChatbotEvent()
    data object ShowMicrophonePermissionDialog: ChatbotEvent()
    data object HideKeyboard: ChatbotEvent()
    data object ShowMissingSrServiceChoice : ChatbotEvent()
    data object ShowMissingGoogleAppChoice: ChatbotEvent()
    data class ShowMissingGoogleMicrophonePermissionChoice(val descriptionRes: Int): ChatbotEvent()

    data class SetLessonProgress(val lessonProgress: FlowProgress): ChatbotEvent()

    data object ShowHelp : ChatbotEvent()

    data object HideHelp : ChatbotEvent()
    
    data object ShowTranslation : ChatbotEvent()
    data object HideTranslation : ChatbotEvent()
}
