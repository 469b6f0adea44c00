/*
 * Reports lesson time in milliseconds as burned_time, plus a flag asking for a new session.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SyncTimerRequest(
    @SerializedName("burned_time")
    private val lessonSolutionDurationMillis: Long,

    @SerializedName("init_new_session")
    private val initNewSession: Boolean
)
