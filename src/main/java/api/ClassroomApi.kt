/*
 * Declares the Retrofit endpoints a student client uses for classrooms: joining and leaving a
 * class, looking a class up by code or id, listing the student's classes, and paging through a
 * class's assignments. Every method is a suspend function, so it must be called from a coroutine,
 * and Retrofit converts each response body into the declared return type.
 */
package api

import classroom.ClassroomJoinRequest
import app.dto.DktAssignmentDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import teacher.ClassAssignmentsResponse
import teacher.ClassroomClassDto
import teacher.ClassroomJoinResponse
import teacher.ClassroomLeaveResponse

interface ClassroomApi {

    /**
     * The class code is filled into the URL path, while the join request object is serialised
     * separately as the request body.
     */
    @POST("students/{classCode}/join")
    suspend fun joinClassroom(
        @Body classroomJoinRequest: ClassroomJoinRequest,
        @Path("classCode") classCode: String
    ): ClassroomJoinResponse

    @GET("classes/byCode/{classCode}")
    suspend fun getClassroomByCode(@Path("classCode") classCode: String): ClassroomClassDto

    @GET("v2/assignmentsByDktId/{dktAssignmentId}")
    suspend fun getAssignmentByDktId(@Path("dktAssignmentId") dktAssignmentId: Long): DktAssignmentDto

    @GET("students/{studentExternalId}/classes")
    suspend fun getStudentClasses(@Path("studentExternalId") studentExternalId: Long): List<ClassroomClassDto>

    /**
     * Ids are passed as strings here but as Long in the other student endpoints, and type and page
     * are substituted straight into the path; for example externalId "7", classId "c1", type "t"
     * and page 2 give v2/students/7/classes/c1/assignments/t/2.
     */
    @GET("v2/students/{externalId}/classes/{classId}/assignments/{type}/{page}")
    suspend fun getClassAssignments(
        @Path("externalId") externalId: String,
        @Path("classId") classId: String,
        @Path("type") type: String,
        @Path("page") page: Int
    ): ClassAssignmentsResponse

    /**
     * The token is appended as a query parameter, so it travels in the request URL rather than in
     * a header or body.
     */
    @DELETE("students/{studentExternalId}/leave/{classId}")
    suspend fun leaveClassroom(
        @Path("studentExternalId") studentExternalId: Long,
        @Path("classId") classId: String,
        @Query("token") token: String
    ): ClassroomLeaveResponse

    @GET("students/{externalId}/classes/{classId}")
    suspend fun getStudentClass(
        @Path("externalId") externalId: Long,
        @Path("classId") classId: String
    ): ClassroomClassDto
}
