/*
 * Creates the injector for an assignments fragment. Each injector gets the shared app component, a
 * fresh AssignmentsModule and the fragment itself.
 */
package app.di;

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment;

import app.di.modules.AssignmentsModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class AssignmentsFragmentSubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public AssignmentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		// The cast throws ClassCastException for any other type. The getClass() call below throws
		// NullPointerException for a null instance, so a bad argument fails here rather than
		// inside the injector.
		AssignmentsFragment typedInstance = (AssignmentsFragment) instance;
		typedInstance.getClass();
		return new AssignmentsFragmentSubcomponentImpl(
				appComponentImpl,
				new AssignmentsModule(),
				typedInstance);
	}
}
