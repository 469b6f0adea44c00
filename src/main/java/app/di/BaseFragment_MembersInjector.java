/*
 * Static setters that write injected values straight into fields of the base fragment classes.
 * Overloads are chosen by static type: a DaggerFragment's child injector goes through dagger's own
 * member injector, while a DaggerBottomSheetDialogFragment gets its field assigned directly.
 */
package app.di;

import app.email.EmailClient;
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment;
import com.belriria.student.architecture.base.BaseFragment;
import com.belriria.student.di.base.DaggerBottomSheetDialogFragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Field injection of the base screen classes (the form dagger-compiler generates): the child
 * fragment injector and the e-mail client, for plain fragments and for bottom sheets.
 */
public final class BaseFragment_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private BaseFragment_MembersInjector() {
  }

  public static void injectAndroidInjector(DaggerFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  /**
   * Overload resolution uses the declared type at the call site, so a reference typed as the
   * bottom-sheet base lands here and not in the DaggerFragment overload.
   */
  public static void injectAndroidInjector(DaggerBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.mChildFragmentInjector = androidInjector;
  }

  public static void injectEmailClient(BaseFragment instance, EmailClient emailClient) {
    instance.emailClient = emailClient;
  }

  public static void injectEmailClient(BaseBottomSheetDialogFragment instance, EmailClient emailClient) {
    instance.emailClient = emailClient;
  }
}
