/*
 * Declares what the expression list screen observes and calls. The screen type, item list and
 * start-lesson button state are exposed as StateFlows. Callbacks cover paging, lifecycle, item and
 * button clicks, and loading, and the screen also gets error handling, content state and
 * ExpressionListAction events.
 */
package app.expressionlist

import app.action.ActionViewModel
import app.base.ErrorAwareViewModel
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import app.content.ContentStateHolder
import kotlinx.coroutines.flow.StateFlow
import app.expressionlist2.ExpressionListItem

interface ExpressionListViewModel : ErrorAwareViewModel, ContentStateHolder,
    ActionViewModel<ExpressionListAction> {

    /**
     * The type is nullable, and the load and title code filter out null, waiting until a type has
     * been set.
     */
    val screenType: StateFlow<ExpressionListType?>

    val isStartLessonButtonEnabled: StateFlow<Boolean>

    val expressionItems: StateFlow<List<ExpressionListItem>>

    fun onListBottomReached()

    fun onStart()

    fun onStop()

    fun onTimerClicked()

    fun setPage(page: Int)

    fun setLoading(value: Boolean)

    fun setScreenType(type: ExpressionListType)

    fun onItemFavouriteButtonClicked(item: ExpressionListItem.ExpressionItem)

    fun onItemClicked(item: ExpressionListItem)
    fun onStartLessonButtonClicked()

}
