/*
 * For one countdown tick, emits either the server's login-poll result for the email or nothing. A
 * counter is shared across ticks so the server is queried less often than the ticker fires.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref

internal class PollEmailFlatMap(
    private val pollingAttempts: Ref.IntRef,
    private val viewModel: InstitutionalLoginViewModelImpl,
    private val email: String,
) : suspend (FlowCollector<Any?>, Unit) -> Unit {
    override suspend operator fun invoke(p1: FlowCollector<Any?>, p2: Unit) {
        // Only every third tick actually queries the server; the others emit nothing.
        val flow: Flow<Any?> = if (++pollingAttempts.element % 3 == 1) {
            viewModel.userRepository.pollPublicAdministrationLogin(email)
        } else {
            // The empty flow completes without emitting, so the tick produces no user.
            flowOf<User>()
        }
        p1.emitAll(flow)
    }
}
