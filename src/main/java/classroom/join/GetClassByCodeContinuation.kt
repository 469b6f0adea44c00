package classroom.join

import app.classroom2.JoinResult
import kotlinx.coroutines.flow.map

suspend fun ClassroomJoinViewModelImpl.getClassByCode(classCode: String) {
    classroomRepository
        .getClassByCode(classCode)
        .n { JoinResult.Success(it) }
        .processErrors { setOnEach({ classResultMutable, throwable -> classResultMutable }) }
        .collect {
            // Only classroomClassResultMutable gets emissions here; errors go to
            // classResultMutable.
            classroomClassResultMutable.setValue(it)
            if (it is JoinResult.Success) {
                // The keyboard is hidden only after a class is found; errors leave it open for
                // editing.
                actionEvents.send(ClassroomJoinEvent.HideKeyboard)
            }
        }
}
