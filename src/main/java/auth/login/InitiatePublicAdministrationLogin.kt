/*
 * Starts a public administration login by fetching an auth token for one institution and adding a
 * start hook, error handling and a retry. It then sends each token to the view model as a
 * navigation event.
 */
package auth.login

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class InitiatePublicAdministrationLogin(private val viewModel: AuthenticatorViewModel2, institutionId: String) {


    val institutionId = institutionId


    suspend operator fun invoke(){


        val source = viewModel.authenticator.getAuthToken(institutionId)

        val flow = source.onStart { viewModel.onStart() }

        val destination = viewModel.processErrors(flow) {
            setOnEach(InitiatePublicAdministrationLoginErrorHandler(viewModel)::invoke)
            // The retry builds a new starter with the same institution id, so a retried request
            // targets the same institution.
            setRetry(
                "initiatePublicAdministrationLogin",
                InitiatePublicAdministrationLoginStarter(
                    viewModel,
                    institutionId
                )::invoke
            )

        }


        // collectLatest cancels a send still in progress when a newer token arrives.
        destination.collectLatest {
                viewModel.authActions.send(AuthenticatorEvent.NavigateToPublicAdministrationLogin(institutionId, it))
            }

    }

}
