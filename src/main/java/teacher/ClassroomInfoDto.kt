package teacher

import com.google.gson.annotations.SerializedName

/** The user's classroom membership ("classroom_info" of the user). */
data class ClassroomInfoDto(
    @SerializedName("is_member") val isMember: Boolean,
    @SerializedName("class_ids") val classIds: List<String>
)
