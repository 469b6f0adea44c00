/*
 * Reports whether the view model's countdown is still above zero; the poll's takeWhile uses it to
 * decide when ticking stops.
 */
package di.institutional

import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import kotlinx.coroutines.flow.first

internal class CountdownNotExpired(private val viewModel: InstitutionalLoginViewModelImpl) : suspend (Unit) -> Boolean {
    override suspend operator fun invoke(p1: Unit): Boolean {
        // first() on a state flow reads the current value without waiting; zero or a negative
        // count gives false.
        viewModel.countdownState.first().let {
            return it > 0
        }
    }
}
