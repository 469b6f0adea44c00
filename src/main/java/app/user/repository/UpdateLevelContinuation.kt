/*
 * Posts a new level through deleteUserData, inserts the returned user, reads it back with 100L and
 * emits it; a missing user in either step throws through !!.
 */
package app.user.repository

import api.request.UpdateLevelRequest
import app.data.user.get
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<User>.updateLevel(repository: UserRepositoryImpl, level: Int) {
    val userDto = repository.userApiService.deleteUserData(UpdateLevelRequest(level)).user!!
    repository.userDao.insertUser(userDto.toEntityFromResponse())
    val user = repository.userDao.get(100L).first()!!
    emit(user.toUser())
}
