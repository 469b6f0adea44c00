/*
 * Builds the Room database by resolving the Application and then the Converters and passing both
 * to DatabaseModule.provideDatabase. Each get() builds a new database object, so whether the app
 * shares one instance depends on how this factory is wrapped, not on anything in this class.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of DatabaseModule.provideDatabase.
 */
class DatabaseProvider_Factory(
    private val module: modules.DatabaseModule,
    private val applicationProvider: Provider<android.app.Application>,
    private val typeConvertersProvider: Provider<json.Converters>
) : Factory<com.belriria.student.persistence.BelririaDatabase> {
    override fun get(): com.belriria.student.persistence.BelririaDatabase = provideDatabase(module, applicationProvider.get(), typeConvertersProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.DatabaseModule, applicationProvider: Provider<android.app.Application>, typeConvertersProvider: Provider<json.Converters>): DatabaseProvider_Factory =
            DatabaseProvider_Factory(module, applicationProvider, typeConvertersProvider)

        // A null database from the module throws here.
        @JvmStatic
        fun provideDatabase(module: modules.DatabaseModule, applicationProvider: android.app.Application, typeConvertersProvider: json.Converters): com.belriria.student.persistence.BelririaDatabase =
            Preconditions.checkNotNullFromProvides(module.provideDatabase(applicationProvider, typeConvertersProvider))
    }
}
