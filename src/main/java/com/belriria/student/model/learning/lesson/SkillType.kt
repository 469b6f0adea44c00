package com.belriria.student.model.learning.lesson

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A skill a lesson trained: [key] is the server's id ("speaking", "listening", "vocabulary",
 * "reading", "writing"), [name] the text to show.
 */
@Parcelize
data class SkillType(val key: String, val name: String) : Parcelable
