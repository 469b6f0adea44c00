/*
 * Implements the expression list view model entirely through BaseViewModelImpl, passing the
 * injected exception recorder and user repository up to it.
 */
package feature.expressionlist

import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import javax.inject.Inject

class ExpressionListViewModelImpl @Inject constructor(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), ExpressionListViewModel
