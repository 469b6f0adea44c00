/*
 * Closed set of one-shot actions the trial explainer screen can request.
 */
package app.di.analytics

sealed class TrialExplainerAction {
    data object NavigateToShop : TrialExplainerAction()
    data object Close : TrialExplainerAction()
    data object NavigateBack : TrialExplainerAction()
}
