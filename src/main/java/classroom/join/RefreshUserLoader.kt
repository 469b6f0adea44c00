/*
 * Reacts to each refreshed user by checking the current join result; after a successful join it
 * publishes the classroom on the event bus and sends a Close action.
 */
package classroom.join

import app.classroom2.JoinResult
import com.belriria.student.model.user.User
import app.classroom.events.ClassroomEvent
import kotlinx.coroutines.flow.first

class RefreshUserLoader(private val viewModel: ClassroomJoinViewModelImpl) {

    suspend operator fun invoke(user: User) {
        with(viewModel) {
            // Only the first value of classResult is read, and the user parameter goes unused.
            val result = classResult.first()
            // Any result other than Success leaves the event bus and actions untouched.
            if (result is JoinResult.Success) {
                eventBus.publish(ClassroomEvent.JoinedToClassroom(result.classroomClass))
                actions.send(ClassroomJoinEvent.Close)
            }
        }
    }
}
