/*
 * Turns a ChoiceFragment passed as a plain Object into a ChoiceFragmentSubcomponentImpl that
 * shares the held component and gets a new ChoiceModule on every call.
 */
package app.di;

import app.di2.ChoiceModule;
import com.belriria.student.feature.choice_dialog.ChoiceFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ChoiceFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public ChoiceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    // An argument that is not a ChoiceFragment fails here with ClassCastException; null passes the
    // cast and is rejected on the next line.
    ChoiceFragment fragment = (ChoiceFragment) o;
    Objects.requireNonNull(fragment);
    return new ChoiceFragmentSubcomponentImpl(appComponentImpl, new ChoiceModule(), fragment);
  }
}
