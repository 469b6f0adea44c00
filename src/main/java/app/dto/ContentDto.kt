/*
 * Holds lesson content from JSON: a transcript list from text_list and an optional translation
 * list from translation_list, compared and hashed as a pair.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class ContentDto {
    @SerializedName("text_list")
    var transcript = emptyList<LessonContentComponentDto>()
        private set

    @SerializedName("translation_list")
    var translation: List<LessonContentComponentDto>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentDto) {
            return false
        }
        if (transcript != other.transcript) {
            return false
        }
        return translation == other.translation
    }

    override fun hashCode(): Int {
        var result = transcript.hashCode()
        // A null translation contributes 0, so content without a translation still hashes, and two
        // null translations count as equal.
        result = 31 * result + (translation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentDto(transcript=$transcript, translation=$translation)"
    }
}
