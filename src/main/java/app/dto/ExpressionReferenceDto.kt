/*
 * Holds a reference to another expression from JSON, pairing the reference text with the
 * referenced expression's source. Equality and hash cover both strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class ExpressionReferenceDto {
    @SerializedName("reference")
    var expression = ""
        private set

    /**
     * Filled from referenced_expression_source, not from a key named translation, so it holds that
     * source text.
     */
    @SerializedName("referenced_expression_source")
    var translation = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressionReferenceDto) {
            return false
        }
        if (expression != other.expression) {
            return false
        }
        return translation == other.translation
    }

    override fun hashCode(): Int {
        var result = expression.hashCode()
        result = 31 * result + translation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExpressionReferenceDto(expression=$expression, translation=$translation)"
    }
}
