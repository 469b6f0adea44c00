/*
 * Contract between the class list screen and its model: start hook, observable list of rows, and
 * the two click events.
 */
package com.belriria.student.feature.classroom.class_list

import app.base.ErrorAwareViewModel
import kotlinx.coroutines.flow.StateFlow
import app.action.ActionViewModel

interface ClassListViewModel : ErrorAwareViewModel, ActionViewModel<ClassListAction> {
  fun onStart()
  fun getClassItems(): StateFlow<List<ClassListItem>>
  fun onClassItemClicked(item: ClassListItem.ClassItem)
  fun onJoinClicked()
}
