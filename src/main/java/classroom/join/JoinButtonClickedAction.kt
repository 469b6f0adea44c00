/*
 * Responds to any error by calling the view model's onBackPressed; the error itself is unused.
 */
package classroom.join

class JoinButtonClickedAction(
    private val viewModel: ClassroomJoinViewModelImpl,
) {

    suspend operator fun invoke(error: Throwable) {
        viewModel.onBackPressed()
    }
}
