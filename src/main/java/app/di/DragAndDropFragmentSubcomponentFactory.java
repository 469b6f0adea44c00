/*
 * Turns each DragAndDropFragment into its own DragAndDropSubcomponent, giving it the application
 * component and a DragAndDropModule created just for that call.
 */
package app.di;

import app.di2.DragAndDropModule;
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DragAndDropFragmentSubcomponentFactory implements AndroidInjector.Factory<DragAndDropFragment> {
  private final AppComponentImpl appComponentImpl;

  public DragAndDropFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<DragAndDropFragment> create(DragAndDropFragment fragment) {
    // Objects.requireNonNull throws NullPointerException on a null fragment, so no subcomponent is
    // ever built around null.
    Objects.requireNonNull(fragment);
    return new DragAndDropSubcomponent(appComponentImpl, new DragAndDropModule(), fragment);
  }
}
