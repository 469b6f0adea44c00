/*
 * Creates the injector for the web view activity. The injector keeps only the app component and
 * does not keep the activity.
 */
package app.di;

import com.belriria.student.feature.web_view.WebViewActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class WebViewActivitySubcomponentFactory implements AndroidInjector.Factory {
	private final AppComponentImpl appComponentImpl;

	public WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public AndroidInjector create(Object instance) {
		WebViewActivity typedInstance = (WebViewActivity) instance;
		// The activity is only type-checked and null-checked. It is not passed on, because the
		// subcomponent's constructor takes just the app component.
		typedInstance.getClass();
		return new WebViewActivitySubcomponentImpl(
				appComponentImpl);
	}
}
