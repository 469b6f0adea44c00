package app.data.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import user.UserEntity

abstract interface UserDao {
    /**
     * Writes run in their own transaction; language and level updates touch only the row with
     * clientId 100. getUserByClientId is the one non-suspending call and re-emits on every change
     * to the user table.
     */
    abstract suspend fun updateLanguageLevel(level: (Int)): (Unit)

    abstract fun getUserByClientId(clientId: (Long)): (Flow<UserEntity?>)

    abstract suspend fun updateUser(user: (UserEntity)): (Unit)

    abstract suspend fun deleteAllUsers(): (Unit)

    abstract suspend fun insertUser(user: (UserEntity)): (Unit)

    abstract suspend fun updateSourceLanguage(languageCode: (String)): (Unit)

    abstract suspend fun updateTargetLanguage(languageCode: (String)): (Unit)
}

// Names the callers use for the calls above.

fun UserDao.get(id: Long): Flow<UserEntity?> = getUserByClientId(id)

fun UserDao.getUserFlow(id: Long): Flow<UserEntity?> = getUserByClientId(id)

/** The stored users (at most the signed-in one), re-emitted on every change. */
fun UserDao.observeUsers(): Flow<List<UserEntity>> = getUserByClientId(100L).map { listOfNotNull(it) }

/** The signed-in user as stored now, or null. */
suspend fun UserDao.fetchUserBlocking(): UserEntity? = getUserByClientId(100L).first()

suspend fun UserDao.insert(user: UserEntity) = insertUser(user)

suspend fun UserDao.upsert(user: UserEntity) = insertUser(user)

suspend fun UserDao.updateUserEntity(user: UserEntity) = updateUser(user)

suspend fun UserDao.updateLevel(level: Int) = updateLanguageLevel(level)

suspend fun UserDao.deleteAll() = deleteAllUsers()
