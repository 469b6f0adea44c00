package flashcard

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import kotlinx.coroutines.coroutineScope

/** Listens for the expressions the pager's cards post back. */
suspend fun FlashCardsPagerFragment.requestListener() = coroutineScope { ExpressionRequestListener(this@requestListener)(this) }

/** Relabels the next button while the pager is shown. */
suspend fun FlashCardsPagerFragment.isLastPageObserver() = coroutineScope { IsLastPageObserver(this@isLastPageObserver)(this) }
