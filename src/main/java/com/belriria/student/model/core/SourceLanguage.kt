/*
 * Adapts a LanguageRes to the Language interface by reading every property from it, and parcels
 * itself by delegating entirely to LanguageRes.
 */
package com.belriria.student.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * The language the user learns from (the app's instruction language); everything shown comes
 * from its [languageRes]. A source language is never a technical course.
 */
data class SourceLanguage(val languageRes: LanguageRes) : Language {

    override val nameResId: Int get() = languageRes.nameResId
    /**
     * The default and selected icons both come from imageResId, so a source language looks the
     * same when it is selected.
     */
    override val defaultIconRes: Int get() = languageRes.imageResId
    override val selectedIconRes: Int get() = languageRes.imageResId
    override val disabledIconRes: Int? get() = languageRes.disabledImageResId
    override val languageId: Int? get() = languageRes.languageId
    override val code: String get() = languageRes.code
    /**
     * Always false, whatever the LanguageRes holds.
     */
    override val isTechnical: Boolean get() = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        languageRes.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceLanguage> = object : Parcelable.Creator<SourceLanguage> {
            // Reads with LanguageRes's creator at the exact spot where writeToParcel wrote
            // languageRes, so the parcel holds only that one value.
            override fun createFromParcel(parcel: Parcel) = SourceLanguage(LanguageRes.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<SourceLanguage?> = arrayOfNulls(size)
        }
    }
}
