package com.belriria.student.feature.classroom.join

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the classroom join screen starts with: a class code to prefill (null to type one) and
 * the invitation token of an invitation link, if the user came from one.
 */
@Parcelize
data class ClassroomJoinParams(
    val classCode: String? = null,
    val invitationToken: String? = null
) : Parcelable
