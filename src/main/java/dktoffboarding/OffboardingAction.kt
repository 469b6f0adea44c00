package dktoffboarding

/**
 * One-shot commands the offboarding screen handles; the two cases are exhaustive, so collectors
 * need no else branch.
 */
sealed class OffboardingAction {

    /**
     * Navigates the user to the provider login flow
     */
    data object NavigateToDktLogin : OffboardingAction()

    /**
     * Restarts the application
     */
    data object RestartApplication : OffboardingAction()
}
