/*
 * Builds the Room database file named belriria_database for the provided application and registers
 * the injected TypeConverters instance on the builder. Every get call runs the builder again and
 * returns a new database object.
 */
package app.di2

import modules.DatabaseModule
import android.app.Application
import androidx.room.Room
import app.json.TypeConverters
import com.belriria.student.persistence.BelririaDatabase
import dagger.internal.Factory
import javax.inject.Provider

class DatabaseFactory(
    private val module: DatabaseModule,

    private val appProvider: Provider<Application>,

    private val typeConvertersProvider: Provider<TypeConverters>,
) : Factory<BelririaDatabase> {
  public override fun `get`(): BelririaDatabase {
    val app = appProvider.get()
    val typeConverters = typeConvertersProvider.get()
    val builder = Room.databaseBuilder(app, BelririaDatabase::class.java, "belriria_database")
    builder.addTypeConverter(typeConverters)
    return builder.build()
  }
}
