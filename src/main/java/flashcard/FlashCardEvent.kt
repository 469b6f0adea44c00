/*
 * UI commands that the screen model's actions flow delivers to the flash card fragment.
 */
package flashcard

sealed class FlashCardEvent {
    data object ShowTranslation : FlashCardEvent()
    data object HideTranslation : FlashCardEvent()
    data object StartFlashCardLikeTooltip : FlashCardEvent()
}
