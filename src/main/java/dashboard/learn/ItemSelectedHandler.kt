/*
 * Returns the item-click callback, which passes the clicked item to the screen model and ignores
 * its position.
 */
package dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment

import app.level.items.ListItem

internal fun LearnFragment.itemSelectedHandler(): (ListItem, Int) -> Unit = { model, _ ->
    screenModel.onLessonClicked(model)
}
