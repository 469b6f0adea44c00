/*
 * Holds the title, description, image address, button text and trial subtitle for a sales screen.
 * Every field has a default, and only the subtitle may be null.
 */
package app.billing.dto

import com.google.gson.annotations.SerializedName

data class SalesInfoDto(
    @SerializedName("user_has_trial")
    private var userHasTrial: Boolean = false,
    @SerializedName("subtitle")
    private var trialText: String?= null,
    @SerializedName("title")
    private var title: String = "",
    @SerializedName("description")
    private var description: String = "",
    @SerializedName("image_url")
    private var imageUrl: String = "",
    @SerializedName("cta_title")
    private var ctaTitle: String= ""
) {

    fun getCtaTitle(): String {
        return ctaTitle
    }

    fun getDescription(): String {
        return description
    }

    fun getImageUrl(): String {
        return imageUrl
    }

    fun getTitle(): String {
        return title
    }

    /**
     * Read from the subtitle key, not a trial-named key; null when absent.
     */
    fun getTrialText(): String? {
        return trialText
    }

    /**
     * Read from user_has_trial; false when the key is missing.
     */
    fun isUserHasTrial(): Boolean {
        return userHasTrial
    }

}
