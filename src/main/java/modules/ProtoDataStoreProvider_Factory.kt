/*
 * Supplies the typed DataStore of app.datastore.AppSettings that AppModule.provideProtoDataStore
 * opens for the Application. get() resolves the Application on each call and passes it to the
 * static method, which checks the module's result for null. As with any Jetpack DataStore, only
 * one active instance per backing file is allowed.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideProtoDataStore.
 */
class ProtoDataStoreProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<androidx.datastore.core.DataStore<app.datastore.AppSettings>> {
    override fun get(): androidx.datastore.core.DataStore<app.datastore.AppSettings> = provideProtoDataStore(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): ProtoDataStoreProvider_Factory =
            ProtoDataStoreProvider_Factory(module, applicationProvider)

        // A null from the module ends in a NullPointerException rather than reaching the caller.
        @JvmStatic
        fun provideProtoDataStore(module: modules.AppModule, applicationProvider: android.app.Application): androidx.datastore.core.DataStore<app.datastore.AppSettings> =
            Preconditions.checkNotNullFromProvides(module.provideProtoDataStore(applicationProvider))
    }
}
