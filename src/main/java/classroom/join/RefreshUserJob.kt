/*
 * Fetches the user from the view model's repository, passes its errors through
 * RefreshUserErrorHandler, and hands each user to RefreshUserLoader.
 */
package classroom.join

import kotlinx.coroutines.flow.collectLatest

class RefreshUserJob(private val viewModel: ClassroomJoinViewModelImpl) {

    suspend operator fun invoke() {
        with(viewModel) {
            // collectLatest cancels a loader call that is still running when a newer user arrives.
            userRepository
                .fetchUser()
                .processErrors(RefreshUserErrorHandler(viewModel))
                .collectLatest(RefreshUserLoader(viewModel)::invoke)
        }
    }
}
