/*
 * Rebuilds the mini-grammar panel each time the shared view model's lesson items change. Each
 * rebuild clears the linear layout, then inflates one view per item in list order, using the
 * fragment's header, table or text inflater according to the item type. Finally it requests a new
 * layout. Because collectLatest is used, a rebuild that is still running is cancelled when a newer
 * list arrives.
 */
package app.di.player

import android.view.LayoutInflater
import app.lessoncontent.LessonItemUiModel
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import kotlinx.coroutines.flow.collectLatest

class MiniGrammarLayoutSetupCoroutine(private val fragment: LessonItemContainerFragment) {
    suspend operator fun invoke() {
        fragment.sharedViewModel.lessonItems.collectLatest { uiModels ->
            fragment.binding.miniGrammarLinearLayout.removeAllViews()
            uiModels.forEach { uiModel ->
                val inflater = LayoutInflater.from(fragment.binding.miniGrammarLinearLayout.context)
                val binding = when (uiModel) {
                    is LessonItemUiModel.Header -> fragment.inflateHeaderItem(inflater, uiModel)
                    is LessonItemUiModel.Table -> fragment.inflateTableItem(inflater, uiModel)
                    is LessonItemUiModel.HelpContent -> fragment.inflateTextItem(inflater, uiModel)
                }
                fragment.binding.miniGrammarLinearLayout.addView(binding.root)
                binding.root.requestLayout()
            }

            fragment.binding.miniGrammarLinearLayout.requestLayout()
        }
    }
}
