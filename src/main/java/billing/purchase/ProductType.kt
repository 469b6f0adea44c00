/*
 * Lists the product kinds, each with a flag for whether it renews as a subscription; FAMILY is
 * also flagged as one.
 */
package billing.purchase

enum class ProductType (val isSubscription: Boolean) {
    SUBSCRIPTION(true),
    LIFETIME(false),
    FAMILY(true)
}
