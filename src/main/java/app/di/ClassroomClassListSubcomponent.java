/*
 * Builds and applies the injector for one ClassroomClassListFragment. The constructor prepares a
 * single ClassListFactory provider from AppComponentImpl getters for crash reporting, users,
 * classrooms, events and dates. inject then sets the fragment's Android injector, email client and
 * view model, and the view model is created through ClassListViewModelFactory with the stored
 * module and fragment.
 */
package app.di;

import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment;
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl;

import app.classroom.classlist.ClassListFactory;
import app.di2.ClassListViewModelFactory;
import app.di2.ClassroomClassListModule;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class ClassroomClassListSubcomponent implements AndroidInjector {
    private final ClassroomClassListSubcomponent classroomClassListFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ClassroomClassListModule classroomClassListModule;
    private final ClassroomClassListFragment fragment;
    private Provider<ClassroomClassListViewModelImpl> classroomClassListViewModelImplProvider;

    public ClassroomClassListSubcomponent(AppComponentImpl appComponentImpl, ClassroomClassListModule classroomClassListModule,
            ClassroomClassListFragment fragment) {
        this.appComponentImpl = appComponentImpl;
        this.classroomClassListModule = classroomClassListModule;
        this.fragment = fragment;
        // The provider is built once per subcomponent, so every inject call on this injector hands
        // the same provider to the view model factory.
        this.classroomClassListViewModelImplProvider = new ClassListFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getDateTimeProvider(appComponentImpl));
    }

    @Override
    public void inject(Object instance) {
        // An argument that is not a ClassroomClassListFragment fails here with ClassCastException
        // before any field is touched.
        ClassroomClassListFragment fragmentInstance = (ClassroomClassListFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragmentInstance, appComponentImpl.buildActivityInjector());
        fragmentInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
        // The fragment kept since construction, not fragmentInstance, is what gets passed to the
        // factory as the owner.
        fragmentInstance.viewModel = ClassListViewModelFactory.provideClassListViewModel(classroomClassListModule, fragment, classroomClassListViewModelImplProvider);
    }
}
