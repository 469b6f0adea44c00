package app.injection

import com.google.gson.annotations.SerializedName

/**
 * Kind of a media asset the server sends.
 */
enum class AssetType {
    @SerializedName("audio")
    AUDIO,

    @SerializedName("video")
    VIDEO,

    @SerializedName("image")
    IMAGE
}
