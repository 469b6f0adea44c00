/*
 * A sealed, parcelable mode, so the chooser's state can travel in navigation arguments.
 * TargetLanguageMode needs no data, and the other two carry the target language already chosen.
 */
package com.belriria.student.feature.dashboard.language_chooser

import android.os.Parcelable
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/**
 * Which list the language chooser shows: the languages to learn, the technical courses of the
 * chosen [TechnicalLanguageMode.selectedTargetLanguage], or the languages to learn from.
 */
sealed class LanguageChooserMode : Parcelable {
    @Parcelize
    data object TargetLanguageMode : LanguageChooserMode()

    @Parcelize
    data class TechnicalLanguageMode(val selectedTargetLanguage: TargetLanguage) : LanguageChooserMode()

    /**
     * Only this mode also carries isNewLanguage.
     */
    @Parcelize
    data class SourceLanguageMode(val selectedTargetLanguage: TargetLanguage, val isNewLanguage: Boolean) : LanguageChooserMode()
}
