/*
 * Retry callback that ignores the error and restarts loading through getContentItems.
 */
package app.practice.lessons

class RetryContentItemsLoad(
    private val viewModel: PracticeLessonsViewModelImpl
) {
    suspend operator fun invoke(
        throwable: Throwable?
    ) {
        viewModel.getContentItems()
    }
}
