/*
 * Turns a result Intent into a signed-in user: when requestCode equals RESULT_OK, the resolved
 * token, language code and device name go to loginWithDkt, and its first user is emitted.
 */
package auth.login

import android.app.Activity
import android.content.Intent
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class DktLoginResultCoroutine(
    private val requestCode: Int,
    private val authenticator: SocialAuthenticator,
    private val activity: Activity,
    private val data: Intent
) {
    suspend operator fun invoke(collector: FlowCollector<User>) {
        // Any other requestCode completes without emitting anything.
        if (requestCode == Activity.RESULT_OK) {
            // The !! throws if resolveAuthToken returns null, and first() throws if the login flow
            // ends without a value.
            val dktUser = authenticator.userRepository.loginWithDkt(
                authenticator.dktIdentityProvider.resolveAuthToken(activity, data)!!,
                authenticator.currentLanguageCode.get(),
                authenticator.deviceName
            ).first()

            collector.emit(dktUser)
        }
    }
}
