/*
 * Sends target language, source language and level in one profile update, writes the returned user
 * to the local DAO, then emits it to the flow collector.
 */
package app.user.repository

import api.request.UpdateUserRequest
import app.data.user.updateUserEntity
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * @param targetLanguage target language course
 * @param sourceLanguage source language
 * @param level user language level
 */
suspend fun FlowCollector<User>.updateLanguagesAndLevel(repository: UserRepositoryImpl, targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage, level: Int) {
    // The !! throws NullPointerException when the response has no user, so nothing is saved or
    // emitted.
    val userDto = repository.userApiService.updateUserProfile(UpdateUserRequest(targetLanguage.code, sourceLanguage.code, level)).user!!
    val user = userDto.toEntityFromResponse()
    repository.userDao.updateUserEntity(user)
    emit(user.toUser())
}
