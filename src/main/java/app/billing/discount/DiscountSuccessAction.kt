/*
 * One-shot commands the discount success screen sends to its host.
 */
package app.billing.discount

sealed class DiscountSuccessAction {
    data object Close : DiscountSuccessAction()
    data object DisableBackNavigation : DiscountSuccessAction()
}
