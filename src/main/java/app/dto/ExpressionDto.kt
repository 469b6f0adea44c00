/*
 * Holds one expression as Gson reads it: the text and its translation, an example sentence and its
 * translation, a favourite flag, audio and image assets, references to other expressions, a
 * strength status and an sr_engine code. Setters are private, so values come only from
 * deserialization or the defaults below. equals checks all twelve fields in declaration order, and
 * hashCode mixes the same twelve with the 31 multiplier. Nested AssetDto and
 * ExpressionReferenceDto values take part through their own equals and hashCode.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import translation.ExpressionStrength

class ExpressionDto {
    @SerializedName("id")
    var id = 0L
        private set

    @SerializedName("expression")
    var expression: String? = null
        private set

    @SerializedName("translated_expression")
    var translatedExpression: String? = null
        private set

    /**
     * The example sentence comes from the JSON key source, and its translation comes from
     * translated_source.
     */
    @SerializedName("source")
    var exampleSentence: String? = null
        private set

    @SerializedName("translated_source")
    var translatedExampleSentence: String? = null
        private set

    @SerializedName("favourite")
    var isFavourite = false
        private set

    /**
     * Defaults to a newly constructed AssetDto, so audio and image are non-null even when their
     * keys are absent, unlike shortAudio, which stays null.
     */
    @SerializedName("audio")
    var audio = AssetDto()
        private set

    @SerializedName("short_audio")
    var shortAudio: AssetDto? = null
        private set

    @SerializedName("image")
    var image = AssetDto()
        private set

    @SerializedName("expression_references")
    var expressionReferences = emptyList<ExpressionReferenceDto>()
        private set

    @SerializedName("status")
    var status = ExpressionStrength.values()[0]
        private set

    @SerializedName("sr_engine")
    var srModeCode = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressionDto) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (expression != other.expression) {
            return false
        }
        if (translatedExpression != other.translatedExpression) {
            return false
        }
        if (exampleSentence != other.exampleSentence) {
            return false
        }
        if (translatedExampleSentence != other.translatedExampleSentence) {
            return false
        }
        if (isFavourite != other.isFavourite) {
            return false
        }
        if (audio != other.audio) {
            return false
        }
        if (shortAudio != other.shortAudio) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (expressionReferences != other.expressionReferences) {
            return false
        }
        if (status != other.status) {
            return false
        }
        return srModeCode == other.srModeCode
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Nullable strings and shortAudio add 0 when null, so null fields still hash and two nulls
        // match in equals.
        result = 31 * result + (expression?.hashCode() ?: 0)
        result = 31 * result + (translatedExpression?.hashCode() ?: 0)
        result = 31 * result + (exampleSentence?.hashCode() ?: 0)
        result = 31 * result + (translatedExampleSentence?.hashCode() ?: 0)
        result = 31 * result + if (isFavourite) 1231 else 1237
        result = 31 * result + audio.hashCode()
        result = 31 * result + (shortAudio?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + expressionReferences.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + srModeCode
        return result
    }

    override fun toString(): String {
        return "ExpressionDto(id=$id, expression=$expression, " +
                "translatedExpression=$translatedExpression, exampleSentence=$exampleSentence, " +
                "translatedExampleSentence=$translatedExampleSentence, isFavourite=$isFavourite, " +
                "audio=$audio, shortAudio=$shortAudio, " +
                "image=$image, expressionReferences=$expressionReferences, " +
                "status=$status, srModeCode=$srModeCode)"
    }
}
