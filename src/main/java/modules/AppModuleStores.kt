/*
 * Adds AppModule providers for the two DataStores. Each wraps the application as a Context
 * provider, asks its app.di2 factory, and casts the untyped result to the store's declared type.
 */
package modules

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.AppSettings
import app.di2.DataStoreFactory
import app.di2.EventSinkFactory
import dagger.internal.InstanceFactory

/*
 * AppModule's data stores, through their factories in app.di2.
 */

@Suppress("UNCHECKED_CAST")
fun AppModule.provideProtoDataStore(application: Application): DataStore<AppSettings> =
    DataStoreFactory(this, InstanceFactory.create(application as android.content.Context)).get() as DataStore<AppSettings>

/**
 * The cast is unchecked: only DataStore itself is checked at runtime, so a store of another
 * element type would fail only when a value is read.
 */
@Suppress("UNCHECKED_CAST")
fun AppModule.providePreferencesDataStore(application: Application): DataStore<Preferences> =
    EventSinkFactory(this, InstanceFactory.create(application as android.content.Context)).get() as DataStore<Preferences>
