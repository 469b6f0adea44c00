/*
 * Models the rows of the conversation speed list, one per speed mode. Each row carries the mode it
 * stands for and is told, at construction, the mode currently in force; isSelected is derived from
 * the two. The view model rebuilds all five rows whenever the current mode changes. Each row is a
 * data class whose only constructor property is the current mode, so two rows of the same kind are
 * equal exactly when they were built with the same current mode.
 */
package app.conversationspeed

import androidx.annotation.StringRes
import app.model.LongIdentifiable
import app.datastore.AppSettings
import com.application.xeropan.R

/**
 * Each subclass pins a fixed id, title and mode; ids 0 to 4 keep rows stable in the list, and only
 * currentSpeedMode varies. For example, Slow(SLOW) is selected and Fast(SLOW) is not.
 */
sealed class ConversationSpeedItem(
    override val id: Long,
    @StringRes
    val titleStringRes: Int,
    val hasPlayButton: Boolean,
    val speedMode: AppSettings.ConversationSpeedMode,
    currentSpeedMode: AppSettings.ConversationSpeedMode
) : LongIdentifiable {
    /**
     * Fixed at construction; after the current mode changes, the list must be rebuilt for the
     * selection to show.
     */
    val isSelected = speedMode == currentSpeedMode

    /**
     * Only Default has no play button, so it has no sample to play.
     */
    data class Default(private val currentSpeedMode: AppSettings.ConversationSpeedMode) : ConversationSpeedItem(
        id = 0,
        titleStringRes = R.string.conversation_speed_default,
        hasPlayButton = false,
        speedMode = AppSettings.ConversationSpeedMode.DEFAULT,
        currentSpeedMode = currentSpeedMode
    )

    /**
     * Slow, Normal, Fast and VeryFast differ only in id, title and mode, and all four offer a
     * sample.
     */
    data class Slow(private val currentSpeedMode: AppSettings.ConversationSpeedMode) : ConversationSpeedItem(
        id = 1,
        titleStringRes = R.string.conversation_speed_slow,
        hasPlayButton = true,
        speedMode = AppSettings.ConversationSpeedMode.SLOW,
        currentSpeedMode = currentSpeedMode
    )

    /**
     * Example: when the current mode is NORMAL, this is the only row whose isSelected is true.
     */
    data class Normal(private val currentSpeedMode: AppSettings.ConversationSpeedMode) : ConversationSpeedItem(
        id = 2,
        titleStringRes = R.string.conversation_speed_normal,
        hasPlayButton = true,
        speedMode = AppSettings.ConversationSpeedMode.NORMAL,
        currentSpeedMode = currentSpeedMode
    )

    data class Fast(private val currentSpeedMode: AppSettings.ConversationSpeedMode) : ConversationSpeedItem(
        id = 3,
        titleStringRes = R.string.conversation_speed_fast,
        hasPlayButton = true,
        speedMode = AppSettings.ConversationSpeedMode.FAST,
        currentSpeedMode = currentSpeedMode
    )

    /**
     * VeryFast takes the last id, 4. A further mode needs its own subclass with an unused id.
     */
    data class VeryFast(private val currentSpeedMode: AppSettings.ConversationSpeedMode) : ConversationSpeedItem(
        id = 4,
        titleStringRes = R.string.conversation_speed_very_fast,
        hasPlayButton = true,
        speedMode = AppSettings.ConversationSpeedMode.VERY_FAST,
        currentSpeedMode = currentSpeedMode
    )
}
