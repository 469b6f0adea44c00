/*
 * Builds the classroom table-of-contents link String through the app module, feeding it a
 * ResourceProvider taken from the injected Provider. Nothing is cached: every get() asks the
 * Provider again and reruns the module method.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideClassroomTocLink.
 */
class ClassroomTocLinkProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>
) : Factory<String> {
    override fun get(): String = provideClassroomTocLink(module, resourcesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>): ClassroomTocLinkProvider_Factory =
            ClassroomTocLinkProvider_Factory(module, resourcesProvider)

        // A null from the module fails here with an exception instead of reaching the place where
        // the String is injected.
        @JvmStatic
        fun provideClassroomTocLink(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider): String =
            Preconditions.checkNotNullFromProvides(module.provideClassroomTocLink(resourcesProvider))
    }
}
