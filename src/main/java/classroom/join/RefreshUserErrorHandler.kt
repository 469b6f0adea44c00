/*
 * Sets up error processing for the user refresh so that the retry registered under "refreshUser"
 * runs RefreshUserLauncher, which starts the refresh again.
 */
package classroom.join

import app.base.BaseViewModelImpl
import com.belriria.student.model.user.User

class RefreshUserErrorHandler(private val viewModel: ClassroomJoinViewModelImpl) :
    (BaseViewModelImpl.ProcessErrorsBuilder<User>) -> Unit {

    override fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<User>) {
        builder.setRetry("refreshUser", RefreshUserLauncher(viewModel)::invoke)
    }
}
