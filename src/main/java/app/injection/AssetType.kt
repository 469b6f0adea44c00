package app.injection

import com.google.gson.annotations.SerializedName

/** The "asset_type" of an asset; other kinds (images) read as null. */
enum class AssetType {
    @SerializedName("audio") AUDIO,
    @SerializedName("video") VIDEO
}
