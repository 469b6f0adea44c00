/*
 * Contract for a parcelable onboarding language: a label, icons for each state, an optional id, a
 * code and a technical flag.
 */
package com.belriria.student.model.core

import android.os.Parcelable
import app.model.OnboardingListItem

interface Language : OnboardingListItem, Parcelable {
    val nameResId: Int
    val defaultIconRes: Int
    val selectedIconRes: Int
    val disabledIconRes: Int?
    val languageId: Int?
    val code: String

    val isTechnical: Boolean
}
