/*
 * Describes a media asset read from JSON. Every property has a default, so a key the JSON leaves
 * out falls back to an empty URL, AUDIO type or null.
 */
package app.dto

import app.injection.AssetType
import com.google.gson.annotations.SerializedName

data class AssetDto(
    @SerializedName("url") val url: String = "",
    @SerializedName("asset_type") val type: AssetType = AssetType.AUDIO,
    @SerializedName("youtube_video_id") val youtubeVideoId: String? = null,
    @SerializedName("start_time") val startTime: Int? = null,
    @SerializedName("end_time") val endTime: Int? = null
)
