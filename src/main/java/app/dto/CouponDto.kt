/*
 * Holds a coupon read by Gson: its code, activation and expiration dates kept as the raw JSON
 * strings, and its CouponType from coupon_type. All four fields are compared in order.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import com.belriria.student.model.user.CouponType

class CouponDto {
    @SerializedName("code")
    var code = ""
        private set

    @SerializedName("activation_date")
    var activationDate = ""
        private set

    @SerializedName("expiration_date")
    var expirationDate = ""
        private set

    /**
     * This is lateinit with no default. equals, hashCode and toString all read it, and reading it
     * before Gson has set it throws UninitializedPropertyAccessException, so these methods need a
     * payload that carried coupon_type.
     */
    @SerializedName("coupon_type")
    lateinit var type: CouponType
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponDto) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (activationDate != other.activationDate) {
            return false
        }
        if (expirationDate != other.expirationDate) {
            return false
        }
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + activationDate.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponDto(code=$code, activationDate=$activationDate, " +
                "expirationDate=$expirationDate, type=$type)"
    }
}
