/*
 * Creates a WordPuzzleFragmentSubcomponentImpl for the fragment passed to create, cast from Object
 * and checked for null, sharing the held component.
 */
package app.di;

import app.di2.GlideModule;
import app.di2.WordPuzzleModule;
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class WordPuzzleFragmentSubcomponentFactory implements AndroidInjector.Factory {
  private final AppComponentImpl appComponentImpl;

  public WordPuzzleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector create(Object o) {
    WordPuzzleFragment fragment = (WordPuzzleFragment) o;
    Objects.requireNonNull(fragment);
    // Unlike the other subcomponent factories here, it makes two modules on each call, a
    // WordPuzzleModule and a GlideModule, and passes them in that order before the fragment.
    return new WordPuzzleFragmentSubcomponentImpl(appComponentImpl, new WordPuzzleModule(), new GlideModule(), fragment);
  }
}
