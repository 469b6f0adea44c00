/*
 * Holds the list's directions and cannot be instantiated. Its only action wraps the join
 * parameters in an ActionToClassroomJoin and returns it as plain NavDirections.
 */
package com.belriria.student.feature.classroom.class_list

import app.classroom.classlist.ActionToClassroomJoin
import androidx.navigation.NavDirections
import com.belriria.student.feature.classroom.join.ClassroomJoinParams

/** The class list's navigation actions (nav_dashboard: nav_classroom). */
class ClassroomClassListFragmentDirections private constructor() {
    companion object {
        fun actionToClassroomJoin(classroomJoinParams: ClassroomJoinParams): NavDirections =
            ActionToClassroomJoin(classroomJoinParams)
    }
}
