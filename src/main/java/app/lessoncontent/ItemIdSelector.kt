/*
 * Keyed items are identified by their key; every other item gives null.
 */
package app.lessoncontent

object ItemIdSelector : (LessonItemUiModel) -> Any? {

    override fun invoke(item: LessonItemUiModel): Any? {
        return (item as? LessonItemUiModel.KeyedItem)?.key
    }
}
