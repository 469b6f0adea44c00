/*
 * Models the rows of the class list: a class with its details, a placeholder shown while loading,
 * and the join button.
 */
package com.belriria.student.feature.classroom.class_list

import app.classroom.classlist.AssignmentTag
import com.belriria.student.model.classroom.ClassroomClassDktInfo
import com.belriria.student.model.core.TargetLanguage

sealed class ClassListItem{
  data class ClassItem(
    val id: String,
    val name: String,
    val teacherName: String,
    val targetLanguage: TargetLanguage,
    val assignmentsDueTag: AssignmentTag,
    val dktInfo: ClassroomClassDktInfo?) : ClassListItem()
  /**
   * The diff callback matches placeholders by this numeric id.
   */
  data class LoadingClassItem(
    val id: Long,
  ) : ClassListItem()

  data object JoinButtonItem: ClassListItem()
}
