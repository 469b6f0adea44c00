package com.google.firebase.crashlytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

/**
 * Registers the crash reporter's stand-in with Firebase's component registry (the manifest's
 * ComponentDiscoveryService names it), as the real reporter registers itself, so that
 * FirebaseApp.get(FirebaseCrashlytics::class.java) finds it.
 */
class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseCrashlytics::class.java).factory { FirebaseCrashlytics.getInstance() }.build())
}
