package classroom.join

import app.base.BaseViewModelImpl

class RefreshUserErrorHandler(private val viewModel: ClassroomJoinViewModelImpl) :
    (BaseViewModelImpl.ProcessErrorsBuilder) -> Unit {

    override fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder) {
        // Retry key "refreshUser" reruns the whole refresh through a freshly launched job.
        builder.setRetry("refreshUser", RefreshUserLauncher(viewModel)::invoke)
    }
}
