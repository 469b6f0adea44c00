/*
 * Catalogs the supported languages as enum constants, each with a language code, an optional
 * regional code such as "en-US", string and drawable resources, and an optional numeric id. Values
 * pass through parcels by constant name. The companion holds, for each target, the set of source
 * languages allowed with it, plus a lookup by code that falls back to English.
 */
package com.belriria.student.model.core

import android.os.Parcel
import android.os.Parcelable
import app.model.OnboardingListItem
import com.application.xeropan.R
import java.io.Serializable
import java.util.EnumSet

/**
 * disabledImageResId and languageId default to null; only EN, DE, ES and FR set a languageId (1 to
 * 4), and only ES and FR give a disabled image.
 */
enum class LanguageRes(
    val code: String,
    val srLanguageCode: String?,
    val nameResId: Int,
    val originalNameResId: Int,
    val imageResId: Int,
    val disabledImageResId: Int? = null,
    val languageId: Int? = null,
) : Serializable, OnboardingListItem, Parcelable {
    EN(
        "en", "en-US", R.string.language_en, R.string.language_original_name_en, R.drawable.ic_language_en, languageId = 1
    ),
    DE(
        "de", "de-DE",
        R.string.language_de, R.string.language_original_name_de, R.drawable.ic_language_de, languageId = 2
    ),
    ES(
        "es", "es-ES",
        R.string.language_es, R.string.language_original_name_es, R.drawable.ic_language_es, R.drawable.ic_language_es_disabled, languageId = 3
    ),
    FR(
        "fr", "fr-FR",
        R.string.language_fr, R.string.language_original_name_fr, R.drawable.ic_language_fr, R.drawable.ic_language_fr_disabled, languageId = 4
    ),
    /**
     * From HU on, srLanguageCode is null and neither optional argument is passed, so
     * disabledImageResId and languageId stay null.
     */
    HU(
        "hu", null,
        R.string.language_hu, R.string.language_original_name_hu, R.drawable.ic_language_hu
    ),
    HI("hi", null, R.string.language_hi, R.string.language_original_name_hi, R.drawable.ic_language_hi),
    JA("ja", null, R.string.language_ja, R.string.language_original_name_ja, R.drawable.ic_language_ja),
    KO("ko", null, R.string.language_ko, R.string.language_original_name_ko, R.drawable.ic_language_ko),
    PT("pt", null, R.string.language_pt, R.string.language_original_name_pt, R.drawable.ic_language_pt),
    IT("it", null, R.string.language_it, R.string.language_original_name_it, R.drawable.ic_language_it),
    TR("tr", null, R.string.language_tr, R.string.language_original_name_tr, R.drawable.ic_language_tr),
    RU("ru", null, R.string.language_ru, R.string.language_original_name_ru, R.drawable.ic_language_ru),
    AR("ar", null, R.string.language_ar, R.string.language_original_name_ar, R.drawable.ic_language_ar),
    ID("id", null, R.string.language_id, R.string.language_original_name_id, R.drawable.ic_language_id),
    VI("vi", null, R.string.language_vi, R.string.language_original_name_vi, R.drawable.ic_language_vi),
    PL("pl", null, R.string.language_pl, R.string.language_original_name_pl, R.drawable.ic_language_pl),
    RO("ro", null, R.string.language_ro, R.string.language_original_name_ro, R.drawable.ic_language_ro),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageRes> = object : Parcelable.Creator<LanguageRes> {
            // The string must be a constant name as written by writeToParcel; a null string fails
            // at the !! and an unknown name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = LanguageRes.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<LanguageRes?> = arrayOfNulls(size)
        }

        @JvmField
        val sourceLanguagesForEN: EnumSet<LanguageRes> =
            EnumSet.of(
                EN, DE, ES, FR, HU,
                HI, JA, KO, PT, IT,
                TR, RU, AR, ID, VI,
                PL, RO,
            )
        /**
         * EnumSet iterates in declaration order, not in the order written, so this set iterates as
         * EN, ES, FR, HU, PT, IT, TR, RU, PL.
         */
        @JvmField
        val sourceLanguagesForDE: EnumSet<LanguageRes> = EnumSet.of(FR, IT, EN, HU, ES, PL, TR, RU, PT)
        @JvmField
        val sourceLanguagesForFR: EnumSet<LanguageRes> = EnumSet.of(HU, EN)
        @JvmField
        val sourceLanguagesForES: EnumSet<LanguageRes> = EnumSet.of(HU, EN)
        @JvmField
        val sourceLanguagesForEN_PA: EnumSet<LanguageRes> = EnumSet.of(HU)

        /**
         * Matching is exact and case-sensitive on code, and the first match wins; any input that
         * matches no constant, such as "EN" or "en-US", returns EN rather than null.
         */
        fun findByCode(languageCode: String) : LanguageRes {
            return entries.firstOrNull { it.code == languageCode } ?: EN
        }
    }
}
