/*
 * Creates the injector for a flash card pager fragment. Every injector gets its own
 * FlashCardsPagerModule together with the shared app component.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment;

import app.di2.FlashCardsPagerModule;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class FlashCardsPagerSubcomponentFactory  implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public FlashCardsPagerSubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		FlashCardsPagerFragment typedInstance = (FlashCardsPagerFragment) instance;
		// Rejects a null fragment with NullPointerException before the subcomponent stores it. The
		// cast above rejects any other type.
		typedInstance.getClass();
		return new FlashCardsPagerFragmentSubcomponentImpl(
				appComponentImpl,
				new FlashCardsPagerModule(),
				typedInstance);
	}
}
