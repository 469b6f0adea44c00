/*
 * Turns chatbot control actions into scripted, localized ChatbotAnswer values for one Chatbot.
 * Each entry of the action map builds its answer through buildAnswer, which resolves string
 * resources or takes given texts, wraps each text as a simulated message with a typing delay, and
 * attaches follow-up help actions and a conversation phase. sendMessage hands the exchange to
 * SendMessageCoroutine, passing this instance so it can reach the map and helpers. The help action
 * lists are resolved once, during construction, from the injected Context.
 */
package chatbot

import android.content.Context
import androidx.annotation.StringRes
import api.DynamicUrlApi
import app.user.repository.UserRepository
import chatbot.ui.ActionItem
import chatbot.ui.ChatbotAction
import chatbot.ui.ChatbotAnswer
import chatbot.ui.ChatbotMessage
import chatbot.ui.ConversationPhase
import chatbot.ui.OutroCommand
import chatbot.ui.TutorialCommand
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.flow
import util.localized
import util.plainText

/**
 * The Chatbot is supplied per instance as an assisted argument, while the API, Context and
 * UserRepository come from the injection graph.
 */
class ChatbotServiceImpl @AssistedInject constructor(
    val chatbotApi: DynamicUrlApi,
    val context: Context,
    val userRepository: UserRepository,
    @Assisted val chatbot: Chatbot,
) : ChatbotService {

    /**
     * Each call returns a new flow; on collection a SendMessageCoroutine is built from this
     * service, the message and the XP, then invoked with the flow collector so it can emit
     * answers.
     */
    override fun sendMessage(outgoingMessage: ActionItem, currentXp: Int) = flow {
        SendMessageCoroutine(this@ChatbotServiceImpl, outgoingMessage, currentXp)(this)
    }

    /**
     * A non-null texts list is used as is and textIds is ignored; otherwise each id is resolved
     * through the Context. Every string becomes a simulated ChatbotMessage with the chatbot's
     * avatar and the user's source language, a null actions list becomes no help texts, and
     * reachedGoalsTags is always empty.
     */
    fun buildAnswer(
        textIds: List<Int>,
        user: User,
        actions: List<ActionItem>?,
        currentXp: Int,
        chatbot: Chatbot,
        texts: List<String>?,
        conversationPhase: ConversationPhase
    ): ChatbotAnswer {
        return ChatbotAnswer(
            messages = (texts ?: (textIds.map {
                // This tutorial string takes three format arguments filled with the names of the
                // first three goals, so the chatbot needs at least three goals or the list lookup
                // throws.
                if (it == R.string.chatbot_tutorial_3_part_2) {
                    context.getString(it, chatbot.goals[0].name, chatbot.goals[1].name, chatbot.goals[2].name)
                } else {
                    context.getString(it)
                }
            })).map {
                // The typing delay is 28 ms per character of the plain text, at least one second:
                // 20 characters give 560 ms, raised to 1000; 50 give 1400 ms. user.sourceLanguage
                // must be non-null because of the !!.
                ChatbotMessage(
                    it,
                    delay = (it.plainText().length * 28L).coerceAtLeast(1000L),
                    avatarImageUri = chatbot.partnerImageUri,
                    targetLanguage = TargetLanguage(user.sourceLanguage!!.languageRes, emptyList(), isEnabled = true),
                    isSimulatedMessage = true
                )
            },
            progress = currentXp,
            helpTexts = actions ?: emptyList(),
            reachedGoalsTags = emptyList(),
            conversationPhaseWhileTypingMessages = conversationPhase
        )
    }

    /**
     * Shorthand for resolving a string resource with the injected Context, used by the second
     * tutorial entry of the map.
     */
    fun getString(@StringRes textRes: Int): String = context.getString(textRes)

    /**
     * Offered after an outro while progress is not maxed: continue the conversation or close it.
     */
    private val helpActionsIfProgressNotMaxedOut = listOf(
        createHelpAction(R.string.continue_button_title, ChatbotAction.CONTINUE),
        createHelpAction(R.string.finish_button_title, ChatbotAction.CLOSE)
    )

    /**
     * Once progress is maxed, retry replaces continue, so the user can restart or close.
     */
    private val helpActionsIfProgressMaxedOut = listOf(
        createHelpAction(R.string.retry, ChatbotAction.RESTART),
        createHelpAction(R.string.finish_button_title, ChatbotAction.CLOSE)
    )

    /**
     * Each tutorial step offers one command whose action opens the next step: first part leads to
     * second part, second part to the goals tutorial, and that to the conversation start.
     */
    private val helpActionForTutorialFirstPart = listOf(
        TutorialCommand(context.getString(R.string.positive_cta_label), ChatbotAction.SHOW_FEATURE_TUTORIAL_SECOND_PART, false)
    )

    private val helpActionForTutorialSecondPart = listOf(
        TutorialCommand(context.getString(R.string.chatbot_tutorial_2_help_text), ChatbotAction.SHOW_GOALS_TUTORIAL, false)
    )

    private val helpActionForGoalsTutorial = listOf(
        TutorialCommand(context.getString(R.string.chatbot_tutorial_3_help_text), ChatbotAction.START_CONVERSATION, false)
    )

    /**
     * Pairs a resolved resource string with its action as an OutroCommand; the property
     * initializers above call it during construction, when context is already set by the
     * constructor.
     */
    fun createHelpAction(@StringRes textRes: Int, action: ChatbotAction) = OutroCommand(context.getString(textRes), action)

    /**
     * Maps each handled action to a builder taking the user, the current XP and the chatbot; an
     * action without an entry has no scripted answer here. The three outro entries differ only in
     * message and help set. The first two tutorial entries pass ready texts, mixing lookups
     * localized to the chatbot target's parent language with plain resources, while the goals
     * tutorial passes resource ids and always reports progress 0, whatever XP it is given.
     */
    internal val chatbotAnswerFactoryByChatControlAction = mapOf<ChatbotAction, (User, Int, Chatbot) -> ChatbotAnswer>(
        ChatbotAction.GOALS_REACHED to { user, currentXp, chatbot ->
            buildAnswer(
                listOf(R.string.chatbot_stars_collected_message),
                user,
                helpActionsIfProgressNotMaxedOut,
                currentXp,
                chatbot,
                null,
                ConversationPhase.OUTRO
            )
        },
        ChatbotAction.MAX_PROGRESS_REACHED to { user, currentXp, chatbot ->
            buildAnswer(
                listOf(R.string.chatbot_conversation_finished_message),
                user,
                helpActionsIfProgressMaxedOut,
                currentXp,
                chatbot,
                null,
                ConversationPhase.OUTRO
            )
        },
        ChatbotAction.GOALS_AND_PROGRESS_REACHED to { user, currentXp, chatbot ->
            buildAnswer(
                listOf(R.string.chatbot_stars_collected_and_ended_message),
                user,
                helpActionsIfProgressMaxedOut,
                currentXp,
                chatbot,
                null,
                ConversationPhase.OUTRO
            )
        },
        ChatbotAction.SHOW_FEATURE_TUTORIAL_FIRST_PART to { user, currentXp, chatbot ->
            buildAnswer(
                emptyList(),
                user,
                helpActionForTutorialFirstPart,
                currentXp,
                chatbot,
                listOf(
                    localized("chatbot_tutorial_1_part_1", context, chatbot.targetLanguage.parentLanguageRes),
                    context.getString(R.string.chatbot_tutorial_1_part_2)
                ),
                ConversationPhase.TUTORIAL
            )
        },
        ChatbotAction.SHOW_FEATURE_TUTORIAL_SECOND_PART to { user, currentXp, chatbot ->
            buildAnswer(
                emptyList(),
                user,
                helpActionForTutorialSecondPart,
                currentXp,
                chatbot,
                listOf(
                    getString(R.string.chatbot_tutorial_2_part_1),
                    getString(R.string.chatbot_tutorial_2_part_2),
                    getString(R.string.chatbot_tutorial_2_part_3),
                    localized("chatbot_tutorial_2_part_4", context, chatbot.targetLanguage.parentLanguageRes),
                    getString(R.string.chatbot_tutorial_2_part_5)
                ),
                ConversationPhase.TUTORIAL
            )
        },
        ChatbotAction.SHOW_GOALS_TUTORIAL to { user, currentXp, chatbot ->
            buildAnswer(
                listOf(
                    R.string.chatbot_tutorial_3_part_1,
                    R.string.chatbot_tutorial_3_part_2,
                    R.string.chatbot_tutorial_3_part_3,
                    R.string.chatbot_tutorial_3_part_4
                ),
                user,
                helpActionForGoalsTutorial,
                0,
                chatbot,
                null,
                ConversationPhase.TUTORIAL
            )
        }
    )
}
