/*
 * Creates one InstitutionalLoginSubcomponent per InstitutionalLoginFragment, each with its own
 * InstitutionalLoginModule instance and a reference to the shared application component.
 */
package app.di;

import app.di2.InstitutionalLoginModule;
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class InstitutionalLoginFragmentSubcomponentFactory implements AndroidInjector.Factory<InstitutionalLoginFragment> {
  // Kept for the factory's lifetime and passed unchanged to every subcomponent it creates.
  private final AppComponentImpl appComponentImpl;

  public InstitutionalLoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<InstitutionalLoginFragment> create(InstitutionalLoginFragment fragment) {
    // A null fragment is refused with NullPointerException before the module or subcomponent is
    // allocated.
    Objects.requireNonNull(fragment);
    return new InstitutionalLoginSubcomponent(appComponentImpl, new InstitutionalLoginModule(), fragment);
  }
}
