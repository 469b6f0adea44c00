/*
 * Looks up a class by its code and stores the outcome in the class result flow. A found class
 * becomes JoinResult.Success, any error becomes JoinResult.Error, and a success also tells the
 * fragment to hide the keyboard.
 */
package classroom.join

import app.classroom2.JoinResult
import kotlinx.coroutines.flow.map

suspend fun ClassroomJoinViewModelImpl.getClassByCode(classCode: String) {
    classroomRepository
        .getClassByCode(classCode)
        .map<_, JoinResult> { JoinResult.Success(it) }
        .processErrors { onEach { collector, _ -> collector.emit(JoinResult.Error); true } }
        .collect {
            _classroomClassResult.value = it
            if (it is JoinResult.Success) {
                actions.send(ClassroomJoinEvent.HideKeyboard)
            }
        }
}
