/*
 * Sends the new language pair to the API, inserts the returned user into the DAO, then reads the
 * stored row back and emits it.
 */
package app.user.repository

import api.request.UpdateLanguagesRequest
import app.data.user.get
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * @param targetLanguage target language course
 * @param sourceLanguage source language
 */
suspend fun FlowCollector<User>.updateLanguages(repository: UserRepositoryImpl, targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage) {
    val userDto = repository.userApiService.updateUser(UpdateLanguagesRequest(targetLanguage.code, sourceLanguage.code)).user!!
    repository.userDao.insertUser(userDto.toEntityFromResponse())
    // The 100L passed here is the same value toEntityFromResponse assigns as clientId; !! throws
    // if no row comes back.
    val user = repository.userDao.get(100L).first()!!
    emit(user.toUser())
}
