/*
 * Registers, when run, a child-fragment-manager listener that forwards each result posted under
 * the expression request key to the fragment, scoped to the fragment's lifecycle.
 */
package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import kotlinx.coroutines.CoroutineScope

class ExpressionRequestListener(
    private val fragment: FlashCardsPagerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.childFragmentManager.setFragmentResultListener(
            "expression_request_key",
            fragment
        ) { _, result ->
            fragment.onExpressionRequestResult(result)
        }
    }
}
