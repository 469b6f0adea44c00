package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Kind of a lesson content component the server sends.
 */
enum class ContentType {
    @SerializedName("text")
    TEXT,

    @SerializedName("table")
    TABLE
}
