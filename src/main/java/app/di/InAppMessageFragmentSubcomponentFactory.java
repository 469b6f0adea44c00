/*
 * Creates the InAppMessageFragment subcomponent: the Object argument is cast, checked for null and
 * wrapped together with the held component and a new InAppMessageModule.
 */
package app.di;

import app.di2.InAppMessageModule;
import com.belriria.student.feature.in_app_message.InAppMessageFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class InAppMessageFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public InAppMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    // An argument of the wrong type fails here with ClassCastException, before the null check on
    // the next line.
    InAppMessageFragment fragment = (InAppMessageFragment) o;
    Objects.requireNonNull(fragment);
    return new InAppMessageFragmentSubcomponentImpl(appComponentImpl, new InAppMessageModule(), fragment);
  }
}
