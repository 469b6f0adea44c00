package api.request

import oc.c_2

/**
 * Reports time spent in milliseconds; "init_new_session" asks for a new session.
 */
data class SyncTimerRequest(
    @c_2("burned_time")
    private val lessonSolutionDurationMillis: Long,

    @c_2("init_new_session")
    private val initNewSession: Boolean
)
