/*
 * Sends NavigateToPromotionCode into the view model's actions on every call, whatever Throwable it
 * is given.
 */
package app.settings.list

class PromotionCodeSuccessHandler(
    private val viewModel: SettingsViewModelImpl
): suspend (Throwable) -> Unit {

    override suspend operator fun invoke(result: Throwable) {
        viewModel.actions.send(SettingsEvent.NavigateToPromotionCode)
    }
}
