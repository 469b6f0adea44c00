/*
 * Returns the first value the DAO emits for client id 100.
 */
package app.di2

import app.data.user.UserDao
import kotlinx.coroutines.flow.first

class UserFetchCoroutine(private val repository: UserDao) {
    suspend operator fun invoke() = repository.getUserByClientId(100).first()
}
