/*
 * Exposes the UserDao of the BelririaDatabase returned by the injected provider, asking that
 * database for it again on every get call.
 */
package app.di2

import modules.DatabaseModule
import app.data.user.UserDao
import com.belriria.student.persistence.BelririaDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class DatabaseDaoProvider(
  private val module: DatabaseModule,
  private val databaseProvider: Provider<BelririaDatabase>
) : Factory<UserDao> {
  override fun `get`(): UserDao = Preconditions.checkNotNullFromProvides(
      databaseProvider.`get`().userDao())
}
