package thematics

import com.google.gson.annotations.SerializedName

/** One topic of the current island with the stars collected in its lessons. */
data class ThematicProgress(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("collected_stars")
    val collectedStars: Int,
    @SerializedName("max_stars")
    val maxStars: Int
)
