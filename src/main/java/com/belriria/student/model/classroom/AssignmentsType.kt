/*
 * Lists the two assignment states, each with a lowercase typeName.
 */
package com.belriria.student.model.classroom

import com.google.android.gms.common.annotation.KeepName

@KeepName
enum class AssignmentsType(val typeName: String) {
    OPEN("open"),
    CLOSED("closed")

}
