/*
 * Supplies the class-list view model by looking it up in the fragment's ViewModelProvider, so
 * repeated get() calls against one fragment return the stored instance instead of a new one. get()
 * resolves the fragment first and passes the implementation provider to ViewModelFactoryAdapterV2
 * without calling it.
 */
package app.di2

import app.util2.MiscUtils
import com.belriria.student.feature.classroom.class_list.ClassListViewModel
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class ClassListViewModelFactory : Factory<ClassListViewModel> {

    private lateinit var module: ClassroomClassListModule
    private lateinit var fragmentProvider: Provider<ClassroomClassListFragment>
    private lateinit var providerProvider: Provider<ClassroomClassListViewModelImpl>

    constructor(
        module: ClassroomClassListModule,
        fragmentProvider: Provider<ClassroomClassListFragment>,
        providerProvider: Provider<ClassroomClassListViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    /**
     * The fragment must be attached when this runs, because reading a detached fragment's
     * view-model store throws IllegalStateException.
     */
    override fun get(): ClassListViewModel {
        return provideClassListViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideClassListViewModel(
            module: ClassroomClassListModule,
            fragment: ClassroomClassListFragment,
            provider: Provider<ClassroomClassListViewModelImpl>
        ): ClassListViewModel {
            // The implementation class is the lookup key, and the stored object is returned
            // through its ClassListViewModel interface.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[ClassroomClassListViewModelImpl::class.java]
            )
        }

    }

}
