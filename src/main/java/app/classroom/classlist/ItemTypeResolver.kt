/*
 * Maps each class list item to the integer view type used by the list: 0 for a class, 1 for the
 * join button, 2 for a loading placeholder, matching the layouts in ItemViewHolderFactory.
 */
package app.classroom.classlist

import com.belriria.student.feature.classroom.class_list.ClassListItem
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment

class ItemTypeResolver(private val fragment: ClassroomClassListFragment): (ClassListItem) -> Int {
    override fun invoke(item: ClassListItem): Int {
        return with(fragment) {
            when (item) {
                is ClassListItem.ClassItem -> 0
                ClassListItem.JoinButtonItem -> 1
                is ClassListItem.LoadingClassItem -> 2
            }
        }
    }
}
