/*
 * Parses one flag, sales_position_flow_active, which stays false when the key is absent.
 */
package app.billing.dto

import com.google.gson.annotations.SerializedName

data class TimerSalesInfoDto(
    @SerializedName("sales_position_flow_active")
    private var hasActiveSalesFlow: Boolean = false

) {

    fun hasActiveSalesFlow(): Boolean {
        return hasActiveSalesFlow
    }

}
