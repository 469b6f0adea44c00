/*
 * Joins BaseViewModelImpl behaviour to ScopedComponent, adds no state, and passes both
 * dependencies straight to the base class.
 */
package viewmodel.scoped

import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository

class ScopedViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), ScopedComponent
