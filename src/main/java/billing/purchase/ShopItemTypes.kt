/*
 * Distinct constants 0 to 3 give each shop row kind its own view type.
 */
package billing.purchase

/**
 * Adapter view types of the shop list, one per kind of SettingsViewModel row.
 */
object ShopItemTypes {
    const val TYPE_HEADER = 0
    const val TYPE_PRODUCT = 1
    const val TYPE_FREE_LESSONS = 2
    const val TYPE_SUPPORT = 3
}
