package com.belriria.student.feature.onboarding.onboarding_item

import android.os.Parcelable
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/** One language step of onboarding: target language, then source language, then level. */
sealed class OnboardingItemStep : Parcelable {
    @Parcelize
    data object TargetLanguageStep : OnboardingItemStep()

    @Parcelize
    data class SourceLanguageStep(val selectedTargetLanguage: TargetLanguage) : OnboardingItemStep()

    @Parcelize
    data class LanguageLevelStep(
        val targetLanguage: TargetLanguage,
        val sourceLanguage: SourceLanguage,
    ) : OnboardingItemStep() {
        val selectedTargetLanguage: TargetLanguage get() = targetLanguage
    }
}
