/*
 * Defines the one-shot action that tells the screen to return the code and close.
 */
package app.promotion

sealed class PromotionAction {
    internal data class SendResultAndDismiss(val promotionCode: String) : PromotionAction()
}
