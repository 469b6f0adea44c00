/*
 * Models each onboarding list step as a parcelable value. A step and the choices made before it
 * can then be saved and restored, and each later step carries the earlier selections forward.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import android.os.Parcelable
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/**
 * The onboarding list steps in order: pick the language to learn, then the language to learn
 * from (for the chosen target language), then the level.
 */
sealed class OnboardingItemStep : Parcelable {
    @Parcelize
    data object TargetLanguageStep : OnboardingItemStep()

    @Parcelize
    data class SourceLanguageStep(val selectedTargetLanguage: TargetLanguage) : OnboardingItemStep()

    /**
     * Both selections are nullable here, unlike in SourceLanguageStep, so this step can be built
     * with no chosen target or source language.
     */
    @Parcelize
    data class LanguageLevelStep(
        val selectedTargetLanguage: TargetLanguage?,
        val sourceLanguage: SourceLanguage?
    ) : OnboardingItemStep()
}
