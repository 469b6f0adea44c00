/*
 * Each provider carries its server name twice: as the Gson name used for JSON and as id for code
 * that needs the string.
 */
package com.belriria.student.model.user

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * How a user signs in. [id] is the name the server uses for the provider (also the key pending
 * login analytics events are matched by).
 */
@Parcelize
enum class AuthenticationProvider(val id: String) : Parcelable {
    /**
     * The SerializedName and id values are identical for every constant, so change them together.
     */
    @SerializedName("google")
    GOOGLE("google"),

    @SerializedName("facebook")
    FACEBOOK("facebook"),

    @SerializedName("dkt")
    DKT("dkt"),

    @SerializedName("public_administration")
    PUBLIC_ADMINISTRATION("public_administration"),

    @SerializedName("apple")
    APPLE("apple"),

    @SerializedName("trial")
    TRIAL("trial")
}
