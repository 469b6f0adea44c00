/*
 * Creates the injector for the shop activity from the app component and the activity. No module
 * object is created.
 */
package app.di;

import com.belriria.student.feature.billing.parent.ShopActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class ShopActivitySubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public ShopActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		ShopActivity typedInstance = (ShopActivity) instance;
		// A null activity throws NullPointerException here. The cast above rejects any object that
		// is not a ShopActivity.
		typedInstance.getClass();
		return new ShopActivitySubcomponentImpl(appComponentImpl, typedInstance);
	}
}
