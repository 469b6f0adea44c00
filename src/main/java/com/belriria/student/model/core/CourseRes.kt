/*
 * Gathers each course's fixed data: its code, its string and drawable resources, the server
 * language id and the technical flag.
 */
package com.belriria.student.model.core

import com.application.xeropan.R

/**
 * A course offered inside a target language. Parcelled by constant name (see [Course]).
 * [languageId] is the id the server keeps the course's progress under; a technical course
 * supplies its own name and icons in place of the parent language's.
 */
enum class CourseRes(
    val code: String,
    val nameResId: Int,
    val descriptionResId: Int,
    val defaultIconResId: Int,
    val selectedIconResId: Int,
    val languageId: Int?,
    val isTechnical: Boolean,
) {
    EN("en", R.string.course_name_en, R.string.course_description_en, R.drawable.ic_language_en, R.drawable.ic_language_en, 1, false),
    /**
     * The technical course has different default and selected icons, while EN uses one drawable
     * for both; its languageId is 5, against EN's 1.
     */
    EN_PA("enpam", R.string.course_name_en_pa, R.string.course_description_en_pa, R.drawable.ic_pa_module_1, R.drawable.ic_pa_module_1_selected, 5, true),
}
