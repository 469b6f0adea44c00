/*
 * Prepares the local user: ensures a stored user exists, sets the system language when none is
 * set, runs the legacy migration, then raises the completion flag.
 */
package onboarding

import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.user.User
import com.belriria.student.model.user.createDefaultUser
import kotlinx.coroutines.flow.first

class InitRexUserCoroutine(private val viewModel: OnboardingViewModelImpl) {
    suspend operator fun invoke() {
        val applicationUser = viewModel.userRepository.get(100L).first()
        if (applicationUser == null) {
            val defaultUser = User.createDefaultUser()
            viewModel.userRepository.cacheAndReturnUser(defaultUser)
        }
        // Read after the caching step so that a freshly created default user is the one seen here.
        val currentUser = viewModel.userRepository.getCurrentUser()
        if (currentUser.sourceLanguage == null) {
            val systemLanguageCode = viewModel.systemLanguageCode.get()
            val strings = LanguageRes.findByCode(systemLanguageCode)
            viewModel.appSettingsRepository.setSystemLanguage(strings)
        }
        viewModel.legacyMigrator.migrate()
        // Set last because ProcessUserCoroutine waits for this flag before it checks the auth
        // token.
        viewModel.initRexUserCompleted.value = true
    }
}
