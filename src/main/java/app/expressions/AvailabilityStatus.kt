/*
 * Gson reads the two lowercase strings into these constants, and any other string reads as null.
 */
package app.expressions

import com.google.gson.annotations.SerializedName

/**
 * Whether a lesson or practice item can be opened; the server sends "available" or "locked".
 */
enum class AvailabilityStatus {
    @SerializedName("available")
    AVAILABLE,

    @SerializedName("locked")
    LOCKED
}
