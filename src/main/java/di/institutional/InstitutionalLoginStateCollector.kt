/*
 * Listens to actions from the fragment's shared view model. When ContinueB2cToDktLoginFlow
 * arrives, it asks the login view model to check the user session again, and it ignores every
 * other action.
 */
package di.institutional

import app.auth.InstitutionalUserAction
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment

class InstitutionalLoginStateCollector(private val fragment: InstitutionalLoginFragment) {
    suspend fun collect() {
        fragment.apply {
            sharedViewModel.actions.collect {
                when (it) {
                    InstitutionalUserAction.ContinueB2cToDktLoginFlow ->
                        viewModel.checkUserSession()
                    else ->
                        Unit
                }
            }
        }
    }
}
