package app.expression

import com.google.gson.annotations.SerializedName

/**
 * Model to replicate response from expression path content endpoint
 *
 * @property items List of items in current set
 */
data class PracticeLevelContentsDto(
    @SerializedName("list_items")
    val items: List<PracticeLevelContentDto>
)
