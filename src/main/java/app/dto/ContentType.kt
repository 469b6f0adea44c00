/*
 * Gson reads the JSON strings "text" and "table" into these constants, and any other string reads
 * as null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Kind of a lesson content block ("content_type"): HTML text or a table.
 */
enum class ContentType {
    @SerializedName("text")
    TEXT,

    @SerializedName("table")
    TABLE
}
