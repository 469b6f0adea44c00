/*
 * OpenClass carries the chosen class. JoinClassroom is a data object, so its toString is its plain
 * name.
 */
package com.belriria.student.feature.classroom.class_list

import com.belriria.student.model.classroom.ClassroomClass

/** One-off actions of the class list: open a class, or go to joining one by code. */
sealed class ClassListAction {
    data class OpenClass(val classroomClass: ClassroomClass) : ClassListAction()
    data object JoinClassroom : ClassListAction()
}
