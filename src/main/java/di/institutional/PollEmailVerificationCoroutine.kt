/*
 * Runs the email poll. It resets a 30-step countdown, lowers it on each ticker tick until it
 * reaches zero, and queries the server on some ticks through PollEmailFlatMap. Poll errors pass
 * through processErrors, and each emitted user goes to PollVerifiedHandler.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import com.belriria.student.model.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlin.jvm.internal.Ref

internal class PollEmailVerificationCoroutine(
    private val viewModel: InstitutionalLoginViewModelImpl,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reset must come first: a count left at 0 from an earlier run would make takeWhile
        // stop on the first tick.
        viewModel.countdownState.value = 30

        // One counter for the whole poll, shared by every PollEmailFlatMap built below.
        val pollingAttempts = Ref.IntRef()

        val ticker = viewModel.countdownTicker.tickerFlow
        val notExpired = CountdownNotExpired(viewModel)
        // The check runs before the decrement. Starting from 30, ticks 1 to 30 pass (the last sees
        // 1 and lowers it to 0), and tick 31 sees 0 and ends the flow.
        val running = ticker.takeWhile { notExpired(it) }
        val decrement = CountdownDecrement(viewModel)
        val countdown = running.onEach { decrement(it) }

        val polled = viewModel.processErrors(
            countdown.transformLatest { PollEmailFlatMap(pollingAttempts, viewModel, email).invoke(this, it) },
            PollErrorHandler.instance,
        )

        polled.collectLatest { PollVerifiedHandler(viewModel).invoke(it as User) }
    }
}
