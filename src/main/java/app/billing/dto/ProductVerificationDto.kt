/*
 * Parses a purchase-verification reply. Of its name, transaction id, date and user fields, only
 * the user can be read from outside.
 */
package app.billing.dto

import app.dto.UserDto
import com.google.gson.annotations.SerializedName

data class ProductVerificationDto(
    @SerializedName("name")
    private var name: String = "",
    @SerializedName("transaction_id")
    private var transactionId: String = "",
    @SerializedName("date")
    private var date: String = "",
    @SerializedName("user")
    private var userDto: UserDto
){

    fun getUserDto(): UserDto {
        return userDto
    }

}
