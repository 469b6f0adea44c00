/*
 * Implements the full-screen blocker view model by passing the exception recorder and user
 * repository straight to BaseViewModelImpl, adding no logic of its own.
 */
package fullscreenblocker

import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository

class FullScreenBlockerViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository
) : BaseViewModelImpl(crashlytics, userRepository), FullScreenBlockerViewModel
