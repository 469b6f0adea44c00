/*
 * Produces the UserDao by passing the BelririaDatabase to DatabaseModule.provideUserDao, so the
 * DAO is tied to whichever database instance the graph supplies.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of DatabaseModule.provideUserDao.
 */
class UserDaoProvider_Factory(
    private val module: modules.DatabaseModule,
    private val databaseProvider: Provider<com.belriria.student.persistence.BelririaDatabase>
) : Factory<app.data.user.UserDao> {
    /**
     * The database provider is consulted on every call, and no DAO is kept in this factory.
     */
    override fun get(): app.data.user.UserDao = provideUserDao(module, databaseProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.DatabaseModule, databaseProvider: Provider<com.belriria.student.persistence.BelririaDatabase>): UserDaoProvider_Factory =
            UserDaoProvider_Factory(module, databaseProvider)

        // A null DAO from the module throws here.
        @JvmStatic
        fun provideUserDao(module: modules.DatabaseModule, databaseProvider: com.belriria.student.persistence.BelririaDatabase): app.data.user.UserDao =
            Preconditions.checkNotNullFromProvides(module.provideUserDao(databaseProvider))
    }
}
