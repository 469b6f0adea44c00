/*
 * Creates a PronunciationFragmentSubcomponentImpl per fragment, giving each both a new
 * PronunciationModule and a new GlideModule, so no module state is shared between fragments.
 */
package app.di;

import app.di2.GlideModule;
import app.di2.PronunciationModule;
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import di.AppComponentImpl;

public final class PronunciationFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public PronunciationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A null instance throws a NullPointerException here before either module is created.
    Preconditions.checkNotNull(instance);
    return new PronunciationFragmentSubcomponentImpl(appComponentImpl, new PronunciationModule(), new GlideModule(), (PronunciationFragment) instance);
  }
}
