/*
 * Gson type adapter factory that acts only for ExerciseDto. It reads each item into a JSON tree,
 * picks a concrete payload class from the integer "type" field through payloadClass, and then
 * deserializes the same tree as that class. Writing serializes the value's runtime class.
 */
package json

import app.model.ExerciseType
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import exercise.dto.PictureFinderExerciseDto
import exercise.dto.ExerciseDto
import exercise.dto.ExerciseWithGapsDto
import exercise.dto.FlashCardsContainingLessonItemDto
import exercise.dto.MemoryExerciseDto
import exercise.dto.PronunciationExerciseDto
import exercise.dto.SingleChoiceExerciseDto

/**
 * Reads an ExerciseDto as the payload class of its "type" code, the class that LessonItemMapper
 * casts each type to; an item without a type is a flash-card list.
 */
class JsonAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try the next factory. Only an exact raw-type match is handled,
        // so subclasses such as SingleChoiceExerciseDto get their ordinary adapters, and the inner
        // fromJson calls don't come back here.
        if (type.rawType != ExerciseDto::class.java) return null
        val elements = gson.getAdapter(JsonElement::class.java)
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<ExerciseDto>() {
            override fun write(out: JsonWriter, value: ExerciseDto?) {
                if (value == null) out.nullValue() else elements.write(out, gson.toJsonTree(value))
            }

            override fun read(reader: JsonReader): ExerciseDto? {
                val json = elements.read(reader)
                if (json == null || json.isJsonNull) return null
                // A missing or JSON-null "type" gives a null code, which payloadClass maps to the
                // flash-card list; a type that isn't a number throws here.
                val code = json.asJsonObject.get("type")?.takeUnless { it.isJsonNull }?.asInt
                return gson.fromJson(json, payloadClass(code))
            }
        }.nullSafe() as TypeAdapter<T>
    }

    /**
     * Matches the code against each ExerciseType's type value. An unknown numeric code throws
     * IllegalArgumentException, and any type not listed below falls through to
     * ExerciseWithGapsDto.
     */
    private fun payloadClass(code: Int?): Class<out ExerciseDto> = when (ExerciseType.values().firstOrNull { it.type == code }) {
        null -> if (code == null) FlashCardsContainingLessonItemDto::class.java
        else throw IllegalArgumentException("Unknown exercise type $code")
        ExerciseType.ODD_ONE_OUT, ExerciseType.TRUE_OR_FALSE, ExerciseType.YOUTUBE_CHOOSER,
        ExerciseType.TRUE_OR_FALSE_PICTURE, ExerciseType.WHAT_IS_ON_THE_PICTURE,
        ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE, ExerciseType.MULTIPLE_CHOICE_READING,
        ExerciseType.MULTIPLE_CHOICE_LISTENING -> SingleChoiceExerciseDto::class.java
        ExerciseType.MEMORY_IMAGE, ExerciseType.MEMORY_TRANSLATE -> MemoryExerciseDto::class.java
        ExerciseType.PICTURE_FINDER -> PictureFinderExerciseDto::class.java
        ExerciseType.PRONUNCIATION -> PronunciationExerciseDto::class.java
        else -> ExerciseWithGapsDto::class.java
    }
}
