/*
 * Injector for the web view activity. It holds only the app component, and its inject method sets
 * no fields.
 */
package app.di;

import com.belriria.student.feature.web_view.WebViewActivity;

import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class WebViewActivitySubcomponentImpl implements AndroidInjector {
	private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;
	private final AppComponentImpl appComponentImpl;

	public WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
		this.appComponentImpl = appComponentImpl;
	}

	@Override
	public void inject(Object instance) {
		// The cast throws ClassCastException for any other type. Nothing is assigned after it, so
		// the activity's fields are left as they were.
		final WebViewActivity typedInstance = (WebViewActivity) instance;

	}
}
