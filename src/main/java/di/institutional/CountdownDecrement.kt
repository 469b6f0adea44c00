/*
 * Lowers the view model's countdown by one each time it runs, serving as the per-tick step of the
 * email-verification poll.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import kotlinx.coroutines.flow.update

internal class CountdownDecrement(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(p1: Unit) {
        // update applies the lambda atomically, so concurrent decrements are not lost.
        viewModel.countdownState.update { it - 1 }
    }
}
