/*
 * Marks one notification as read, by id, through the view model's error processing.
 */
package app.di.purchase

import kotlinx.coroutines.flow.collect

class ReadNotification(
    private val viewModel: SalesViewModelImpl,
    private val id: Long
) {
    suspend operator fun invoke() {
        // collect() with no action runs the flow and discards every emitted value.
        viewModel.processErrors(
            viewModel.notificationRepository.read(id),
            ReadNotificationErrorHandler
        ).collect()
    }
}
