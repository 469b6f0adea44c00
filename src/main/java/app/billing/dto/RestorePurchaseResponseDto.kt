/*
 * Holds a restore-purchase result: a user and a message, either of which may be null.
 */
package app.billing.dto

import app.dto.UserDto

data class RestorePurchaseResponseDto(
    private val user: UserDto? = null,
    private val message: String? = null
){

    fun getMessage(): String? {
        return message
    }

    fun getUser(): UserDto? {
        return user
    }
}
