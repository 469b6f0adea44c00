/*
 * Holds whether a subscription cancellation succeeded as a single flag.
 */
package billing.purchase

data class CancelSubscriptionResult(val isSuccess: Boolean)
