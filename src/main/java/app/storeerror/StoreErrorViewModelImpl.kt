/*
 * The close button handler pushes one Unit into the shared flow that finish exposes.
 */
package app.storeerror

import app.base.BaseViewModelImpl
import app.billing.storeerror.StoreErrorPresenter
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Store error screen: the close button asks the screen to finish.
 */
class StoreErrorViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
) : BaseViewModelImpl(crashlytics, userRepository), StoreErrorPresenter {

    // One buffered slot, so a click made while nobody collects is still delivered once.
    private val _finish = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * A read-only view, so only this class can emit.
     */
    override val finish: Flow<Unit> = _finish.asSharedFlow()

    override fun onCloseStoreErrorButtonClicked() {
        // tryEmit never suspends. A click that finds the buffer slot still held for a slow
        // collector returns false and is dropped.
        _finish.tryEmit(Unit)
    }
}
