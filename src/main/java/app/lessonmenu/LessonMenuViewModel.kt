/*
 * The contract for the lesson menu: startConversation supplies the lesson and chatbot, lessonItems
 * exposes the rows, and selectLessonItem handles taps.
 */
package app.lessonmenu

import app.base.ErrorAwareViewModel

import app.settings2.SettingItem

import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot

import kotlinx.coroutines.flow.StateFlow

import app.action.ActionViewModel

/**
 * Exposes the menu rows as state and its commands as one-off actions; switch changes come through
 * the switch listener.
 */
interface LessonMenuViewModel : ErrorAwareViewModel, SettingsSwitchListener, ActionViewModel<LessonMenuAction> {

    /**
     * The chatbot is optional; actions that need it throw when it is missing.
     */
    fun startConversation(lessonId: Long, chatbot: Chatbot?)

    val lessonItems: StateFlow<List<SettingItem>>

    /**
     * In the implementation, taps on switch rows are ignored here; their changes arrive through
     * the switch listener instead.
     */
    fun selectLessonItem(item: SettingItem)
}
