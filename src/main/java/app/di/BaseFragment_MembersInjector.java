package app.di;

import app.email.EmailClient;
import com.belriria.student.architecture.base.BaseFragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Member injection for BaseFragment: the android injector of its DaggerFragment base and the
 * e-mail client.
 */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  public static void injectAndroidInjector(BaseFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  public static void injectEmailClient(BaseFragment instance, EmailClient emailClient) {
    instance.emailClient = emailClient;
  }
}
