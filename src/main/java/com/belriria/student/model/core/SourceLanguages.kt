/*
 * Builds the source languages offered for a target language from per-language tables, then orders
 * them by stable sorts: last selected first, then the system language, then English, then the rest
 * by their localized original name.
 */
package com.belriria.student.model.core

import app.localization.ResourceProvider

fun TargetLanguage.getSourceLanguages() = arrayListOf<SourceLanguage>().apply {
    code.let { code ->
        when (code) {
            LanguageRes.EN.code -> LanguageRes.sourceLanguagesForEN
            LanguageRes.DE.code -> LanguageRes.sourceLanguagesForDE
            LanguageRes.ES.code -> LanguageRes.sourceLanguagesForES
            LanguageRes.FR.code -> LanguageRes.sourceLanguagesForFR
            CourseRes.EN_PA.code -> LanguageRes.sourceLanguagesForEN_PA
            else -> {
                // A code without a table gives an empty list, so the receiver stays empty.
                emptyList()
            }
        }
    }.toList().map { languageRes ->
        add(SourceLanguage(languageRes))
    }
}

// The sorts are stable, so the last criterion has the highest priority.
fun List<SourceLanguage>.sortSourceLanguages(
    resourceProvider: ResourceProvider,
    lastSelected: LanguageRes?,
    systemLanguageRes: LanguageRes
): List<SourceLanguage> {
    // Names are resolved through the provider, so the alphabetical base order follows the current
    // locale.
    return sortedBy {
        resourceProvider.getStringResource(it.languageRes.originalNameResId)
    }.sortedByDescending {
        it.languageRes == LanguageRes.EN
    }.sortedByDescending {
        systemLanguageRes == it.languageRes
    }.sortedByDescending {
        lastSelected == it.languageRes
    }
}
