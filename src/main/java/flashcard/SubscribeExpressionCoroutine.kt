package flashcard

import androidx.core.os.bundleOf
import androidx.fragment.app.s_2
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlinx.coroutines.flow.filterNotNull
import lq.q_2

private suspend fun FlashCardFragment.subscribeToExpression() {
    // Null expressions are skipped, so a result is posted only once an expression exists.
    q_2.b(screenModel.expression.filterNotNull()).collect {
        // Posted under "expression_request_key"; the listener reads it from the "expression"
        // entry.
        s_2.a(
            bundleOf("expression" to it),
            this,
            "expression_request_key"
        )
    }
}
