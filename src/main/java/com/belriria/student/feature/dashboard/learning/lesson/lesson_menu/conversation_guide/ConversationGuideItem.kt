package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide

import androidx.annotation.StringRes

/**
 * One caption of the conversation guide; [id] is the string resource that holds its HTML text.
 */
data class ConversationGuideItem(@StringRes val id: Int)
