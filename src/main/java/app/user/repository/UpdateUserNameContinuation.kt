package app.user.repository

import api.request.UpdateNameRequest
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<User>.updateUserName(repository: UserRepositoryImpl, userName: String) {
    // Splits on any run of whitespace, so "Ann  Lee" gives two parts; leading whitespace yields an
    // empty first part.
    val nameParts = userName.split("\\s+".toRegex())
    // The last word is the first name, the words before it form the last name
    val firstName = nameParts.last()
    // For a single word the sublist is empty, so the last name is an empty string, e.g. "Ann"
    // gives first "Ann", last "".
    val lastName = nameParts.subList(0, nameParts.lastIndex).joinToString(" ")
    val updateNameRequest = UpdateNameRequest(firstName, lastName)
    // A response without a user ends the flow silently with no emission.
    val userDto = repository.userApiService.saveUserPreferences(updateNameRequest).user ?: return
    val user = repository.loadCurrentUser(userDto)
    emit(user)
}
