package app.data.user

import user.UserEntity

abstract interface UserDao {
    /**
     * Most lookups are typed Any, so callers must cast the result. Only observeUser is not
     * suspending.
     */
    abstract suspend fun getUserByToken(token: (String)): (Any)

    abstract suspend fun getUserByEmail(email: (String)): (Any)

    abstract suspend fun saveUser(user: (UserEntity)): (Unit)

    abstract suspend fun updateUser(user: (UserEntity)): (Unit)

    abstract fun observeUser(clientId: (Long)): (kotlinx.coroutines.flow.Flow)

    abstract suspend fun getUserPage(page: (Int)): (Any)

    abstract suspend fun deleteUser(): (Any)
}
