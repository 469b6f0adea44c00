/*
 * Supplies the package name string that AppModule.providePackageName derives from the Application.
 * get() resolves the Application from its provider on each call and passes it on. The static
 * method throws a NullPointerException if the module yields null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.providePackageName.
 */
class PackageNameProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<String> {
    override fun get(): String = providePackageName(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): PackageNameProvider_Factory =
            PackageNameProvider_Factory(module, applicationProvider)

        // Lets a caller holding an Application skip the Provider wrapper.
        @JvmStatic
        fun providePackageName(module: modules.AppModule, applicationProvider: android.app.Application): String =
            Preconditions.checkNotNullFromProvides(module.providePackageName(applicationProvider))
    }
}
