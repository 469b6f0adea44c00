package dashboard.learn

// Reloads the level content when a retry is requested after an error.
internal class RetryLoadContentHandler(
    private val viewModel: LearnViewModelImpl
) {
    /**
     * The throwable is not used; every retry reloads the whole level content.
     */
    suspend operator fun invoke(onRetryCallback: Throwable) {
        viewModel.loadLevelContentItems()
    }

}
