/*
 * Publishes each new non-null expression from the screen model as a fragment result under
 * "expression_request_key". Repeats are skipped, so a listener for that key receives each distinct
 * expression once.
 */
package flashcard

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun FlashCardFragment.subscribeExpressionCoroutine() {
    getScreenModel().expression.filterNotNull().distinctUntilChanged().collect {
        setFragmentResult(
            "expression_request_key",
            bundleOf("expression" to it)
        )
    }
}
