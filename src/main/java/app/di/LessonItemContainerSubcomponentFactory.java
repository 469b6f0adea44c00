/*
 * Creates the injector for a lesson item container fragment. Every injector gets a new
 * LessonItemContainerModule and the shared app component.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

import app.di2.LessonItemContainerModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class LessonItemContainerSubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public LessonItemContainerSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create( Object
										   instance) {
		LessonItemContainerFragment typedInstance = (LessonItemContainerFragment) instance;
		// A null fragment throws NullPointerException here, before the subcomponent wraps it in an
		// InstanceFactory. The cast above rejects any other type with ClassCastException.
		typedInstance.getClass();
		return new LessonItemContainerFragmentSubcomponentImpl(
				appComponentImpl,
				new LessonItemContainerModule(),
				typedInstance);
	}
}
