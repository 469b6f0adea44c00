/*
 * Holds the cancel-subscription reply, exposing only its success flag, which stays false when
 * absent.
 */
package app.billing.dto

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionResultDto(
    @SerializedName("success")
    private var isSuccess: Boolean = false
) {
    fun isSuccess(): Boolean {
        return isSuccess
    }
}
