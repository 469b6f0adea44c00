/*
 * Gson maps each lowercase status string to its constant. The constants are declared from weakest
 * to strongest, so comparing ordinals follows strength, and a status string not listed here yields
 * no constant.
 */
package translation

import com.google.gson.annotations.SerializedName

/**
 * How well the user knows an expression (the server's "status"), from not met (NONE) through the
 * passive stages to ACTIVE. NONE comes first: it is what a missing status means.
 */
enum class ExpressionStrength {
    @SerializedName("none")
    NONE,

    @SerializedName("passive_low")
    PASSIVE_LOW,

    @SerializedName("passive_mid")
    PASSIVE_MID,

    @SerializedName("passive_high")
    PASSIVE_HIGH,

    @SerializedName("passive_advanced")
    PASSIVE_ADVANCED,

    @SerializedName("active")
    ACTIVE
}
