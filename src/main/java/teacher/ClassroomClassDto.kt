/*
 * Gson models for a classroom class and its nested parts. The nullable fields, the counts, the
 * extra info and the language code, are the ones this model allows to be missing.
 */
package teacher

import com.google.gson.annotations.SerializedName

/** A classroom class as the classroom service sends it ("_id" is the class id). */
data class ClassroomClassDto(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("teacher") val teacher: TeacherDto,
    @SerializedName("size") val size: Int,
    @SerializedName("assignmentsCount") val assignmentsCount: AssignmentsCountDto?,
    @SerializedName("dktInfo") val dktInfo: ClassroomClassDktInfoDto?,
    @SerializedName("learnedLanguageCode") val learnedLanguageCode: String?
)

/**
 * Assignment counts for a class, where completed is out of total. For example, 3 and 5 mean three
 * of five are done.
 */
data class AssignmentsCountDto(
    @SerializedName("total") val total: Int,
    @SerializedName("completed") val completed: Int
)

/**
 * Wraps a single string read from the JSON key value.
 */
data class ClassroomClassDktInfoDto(
    @SerializedName("value") val value: String
)
