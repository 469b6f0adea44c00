/*
 * Injects an assignments fragment. The constructor chains app component providers into a
 * paging-source provider, then a provider of a pager over assignment lists, then two view-model
 * providers. inject later passes those providers, with the module and fragment stored here, to
 * static factory methods that fill the fragment's fields. The providers are assigned in dependency
 * order, because each step reads the field set before it.
 */
package app.di;

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment;

import java.util.List;

import app.classroom.AssignmentPagingSource;
import app.classroom.ClassroomFactory;
import app.classroom.Pager;
import app.classroom.assignments.AssignmentsViewModelImpl;
import app.classroom.assignments.LessonSessionFactory;
import app.di2.AssignmentPagingSourceProvider;
import app.di.modules.AssignmentsModule;
import app.di2.AssignmentsViewModelFactory;
import app.di2.AssignmentsViewModelProvider;
import assignment.Assignment;
import classroom.parent.ClassroomViewModelImpl;
import classroom.parent.SessionFactory;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.AppComponentImpl;

public final class AssignmentsFragmentSubcomponentImpl implements AndroidInjector {
	private final AssignmentsFragmentSubcomponentImpl assignmentsFragmentSubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;
	private final AssignmentsModule assignmentsModule;
	private final AssignmentsFragment fragment;
	private Provider<AssignmentPagingSource> assignmentPagingSourceProvider;
	private Provider<Pager<List<Assignment>>> provideAssignmentPagerProvider;
	private Provider<AssignmentsViewModelImpl> assignmentsViewModelImplProvider;
	private Provider<ClassroomViewModelImpl> classroomViewModelImplProvider;

	public AssignmentsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
											   AssignmentsModule assignmentsModule, AssignmentsFragment
													   fragment) {
		this.appComponentImpl = appComponentImpl;
		this.assignmentsModule = assignmentsModule;
		this.fragment = fragment;
		// The paging-source provider is a ClassroomFactory built from the classroom and user
		// repository providers. The next line depends on this concrete type.
		this.assignmentPagingSourceProvider = new ClassroomFactory(AppComponentImpl.getClassroomRepositoryProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));
		// The cast works only because the line above assigned a ClassroomFactory to this field.
		// Moving or changing that assignment would make this throw ClassCastException.
		this.provideAssignmentPagerProvider = new AssignmentPagingSourceProvider(assignmentsModule, (ClassroomFactory) this.assignmentPagingSourceProvider);
		// This provider takes the pager provider built on the line above, so it must stay after
		// that line. Its other seven providers come straight from the app component.
		this.assignmentsViewModelImplProvider = new LessonSessionFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getLessonRepositoryProvider(appComponentImpl), this.provideAssignmentPagerProvider, AppComponentImpl.getDateTimeProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl), AppComponentImpl.getEventBusProvider(appComponentImpl), AppComponentImpl.getAnalyticsProvider(appComponentImpl));
		// This provider needs only three app component providers and does not depend on the chain
		// above.
		this.classroomViewModelImplProvider = new SessionFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl), AppComponentImpl.getZenreRiaProvider(appComponentImpl));
	}

	@Override
	public void inject(Object instance) {
		final AssignmentsFragment typedInstance = (AssignmentsFragment) instance;
		// Gives the fragment the app component's activity injector, which dagger.android uses to
		// inject the fragment's own child fragments.
		dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(typedInstance, appComponentImpl.buildActivityInjector());
		typedInstance.emailClient = AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
		// Both this call and the next create their objects against the fragment passed to the
		// constructor, not the cast instance. inject should therefore be called only with that
		// same fragment.
		typedInstance.viewModel = AssignmentsViewModelProvider.createViewModel(assignmentsModule, fragment, assignmentsViewModelImplProvider);
		// assignmentsAdapter is filled from the classroom view-model provider through the module's
		// factory method.
		typedInstance.assignmentsAdapter = AssignmentsViewModelFactory.provideAssignmentsViewModel(assignmentsModule, fragment, classroomViewModelImplProvider);
	}
}
