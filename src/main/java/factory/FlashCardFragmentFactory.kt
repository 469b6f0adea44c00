/*
 * Creates flash card fragments with their arguments already set, one new fragment per call.
 */
package factory

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.model.learning.expression.Expression
import flashcard.FlashCardFragmentArgs
import javax.inject.Inject

/** Builds one flash card page for an expression; the card shows its favourite button unless told not to. */
class FlashCardFragmentFactory @Inject constructor() {

    fun create(expression: Expression, showFavouriteButton: Boolean = true): FlashCardFragment =
        FlashCardFragment().apply {
            // Arguments go in through a bundle rather than the constructor because the system
            // recreates fragments with the empty constructor and restores only their arguments.
            arguments = FlashCardFragmentArgs(expression, showFavouriteButton).toBundle()
        }
}
