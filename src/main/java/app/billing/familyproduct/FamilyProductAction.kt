/*
 * Defines the actions sent to the screen; Close is the only one.
 */
package app.billing.familyproduct

sealed class FamilyProductAction {
    data object Close : FamilyProductAction()
}
