/*
 * Injects an UpdateVersionFragment with an Android injector, an email client and a view model. The
 * constructor stores the module and the fragment, then builds the UpdateVersionViewModelImpl
 * provider as an AccountFactory from two app-level providers. inject passes the module, the stored
 * fragment and that provider to UpdateVersionViewModelFactory.
 */
package app.di;

import app.di2.UpdateVersionModule;
import app.di2.UpdateVersionViewModelFactory;
import app.email.EmailClient;
import app.updateversion.UpdateVersionViewModelImpl;
import app.updateversion.AccountFactory;
import com.belriria.student.feature.full_screen_blocker.update_version.UpdateVersionFragment;
import dagger.internal.Provider;
import dagger.android.AndroidInjector;
import di.AppComponentImpl;

public final class UpdateVersionSubcomponent implements AndroidInjector {
  private final AppComponentImpl appComponentImpl;

  private final UpdateVersionSubcomponent updateVersionFragmentSubcomponentImpl =
      this;

  private final UpdateVersionModule updateVersionModule;

  private final UpdateVersionFragment updateVersionFragment;

  private Provider<UpdateVersionViewModelImpl> updateVersionViewModelImplProvider;

  public UpdateVersionSubcomponent(final AppComponentImpl appComponentImpl, UpdateVersionModule updateVersionModule, final UpdateVersionFragment updateVersionFragment) {
      this.appComponentImpl = appComponentImpl;
    this.updateVersionModule = updateVersionModule;
      this.updateVersionFragment = updateVersionFragment;
    {{    this.updateVersionViewModelImplProvider= new AccountFactory(AppComponentImpl.getCrashlyticsProvider(appComponentImpl), AppComponentImpl.getUserRepositoryProvider(appComponentImpl));

      }
    }
  }

  @Override
  public void inject(Object updateVersionFragment) {
    // An argument that is not an UpdateVersionFragment fails here with ClassCastException.
    injectUpdateVersionFragment2((UpdateVersionFragment) updateVersionFragment);
  }

  private UpdateVersionFragment injectUpdateVersionFragment2(UpdateVersionFragment instance) {
    // The Android injector is set first, through the DaggerFragment members injector, and
    // buildActivityInjector is called on every inject.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.buildActivityInjector());
    instance.emailClient = (EmailClient) AppComponentImpl.getEmailClientProvider(appComponentImpl).get();
    // The fragment given at construction, not instance, is passed along with the module, so the
    // view model is tied to that fragment.
    instance.viewModel = UpdateVersionViewModelFactory.provideUpdateVersionViewModel(updateVersionModule, updateVersionFragment, updateVersionViewModelImplProvider);
    return instance;
  }
}
