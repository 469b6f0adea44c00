/*
 * Forwards list item clicks to the fragment's screen model, acting only on class rows and ignoring
 * the position.
 */
package com.belriria.student.feature.classroom.class_list

class ClassItemClickHandler(private val fragment: ClassroomClassListFragment) : Function2<ClassListItem, Int, Unit> {

  override operator fun invoke(listItem: ClassListItem, position: Int) {
    when(listItem){
      is ClassListItem.ClassItem -> {
        fragment.screenModel.onClassItemClicked(listItem)
      }
      else -> Unit
    }
  }
}
