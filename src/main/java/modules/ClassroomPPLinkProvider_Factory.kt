/*
 * Dagger factory for the classroom privacy-policy link. create stores the module and a
 * ResourceProvider provider, and get passes the resolved ResourceProvider to the module.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideClassroomPPLink.
 */
class ClassroomPPLinkProvider_Factory(
    private val module: modules.AppModule,
    private val resourcesProvider: Provider<app.localization.ResourceProvider>
) : Factory<String> {
    /**
     * The ResourceProvider is pulled at each get, so the link is built from the resources current
     * at that call.
     */
    override fun get(): String = provideClassroomPPLink(module, resourcesProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, resourcesProvider: Provider<app.localization.ResourceProvider>): ClassroomPPLinkProvider_Factory =
            ClassroomPPLinkProvider_Factory(module, resourcesProvider)

        // If the module returns null, checkNotNullFromProvides throws NullPointerException rather
        // than passing the null on.
        @JvmStatic
        fun provideClassroomPPLink(module: modules.AppModule, resourcesProvider: app.localization.ResourceProvider): String =
            Preconditions.checkNotNullFromProvides(module.provideClassroomPPLink(resourcesProvider))
    }
}
