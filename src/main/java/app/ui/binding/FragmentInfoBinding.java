/*
 * Binds an info sheet layout. mapBindings splits the root into six slots: root layout, the loading
 * button include, drag handle, title, scroll view and description. The constructor passes the
 * title, description and include to the parent. A dirty mask records what changed: bit 1 for the
 * include, bit 2 for a new view model and bit 4 for a full refresh. executeBindings consumes the
 * mask, sets the include's click listener and defaults, and then flushes the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.factory.crashlytics.InfoViewModel;
import app.model.ButtonStyle;

import com.application.xeropan.R;

import kotlin.jvm.functions.Function0;

/**
 * Info sheet binding: title and description text plus an included loading button whose click calls
 * InfoViewModel.onButtonClicked.
 */
public final class FragmentInfoBinding extends TitleLoadingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout layout;

  /**
   * Created once and rebound to each new view model, so every rebind reuses the same listener
   * instance.
   */
  private ButtonClickAction buttonClickAction;

  private long mDirtyFlags;

  public FragmentInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (TextView) bindings[3], (TextView) bindings[5], (LoadingButtonBinding) bindings[1], bindingComponent);
    this.mDirtyFlags = -1L;
    final View dragHandleView = (View) bindings[2];
    final NestedScrollView scrollView = (NestedScrollView) bindings[4];
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    // Makes the include send its rebind requests to this binding instead of scheduling its own.
    setContainedBinding(this.loadingButton);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
      return this.loadingButtonUpdateRegistration((LottieTextBinding) object, fieldId);
      default:
      return false;
    }
  }

  /**
   * Field id 0 sets bit 1 and reports a change, and any other id returns false; bit 1 only leads
   * to the include being flushed.
   */
  private boolean loadingButtonUpdateRegistration(final LottieTextBinding binding, final int fieldId) {
    switch (fieldId) {
      case 0:
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Returns false for every id, so the view model can only be set through setViewModel.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) return true;
    }
    // The include counts as well, because this binding's executeBindings is what flushes it.
    if ((this.loadingButton.hasPendingBindings())) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, so earlier bits are dropped; bit 4 by itself still passes both
      // checks in executeBindings.
      mDirtyFlags = 4L;
    }
    this.loadingButton.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.loadingButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(final InfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(50);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    // The mask is copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final InfoViewModel viewModel = this.viewModel;
    // Mask 6 covers a new view model or a full refresh. Bit 1 is in neither mask, so a button
    // change only reaches the final executeBindingsOn of the include.
    long dirtyFlags_2 = dirtyFlags & 6L;
    ButtonClickAction clickAction = null;
    if (dirtyFlags_2 != 0L) {
      // A null model leaves clickAction null, which clears the include's listener. For example,
      // construction gives mask 4, which sets the defaults and the listener; a later setViewModel
      // gives mask 2, which replaces only the listener.
      if (viewModel != null) {
        clickAction = this.buttonClickAction;
        if (clickAction == null) {
          clickAction = new ButtonClickAction();
          this.buttonClickAction = clickAction;
        }
        clickAction = clickAction.bind(viewModel);
      }
    }
    if ((dirtyFlags & 4L) != 0L) {
      // Fixed defaults are applied only on a full refresh: enabled, not loading, primary style.
      this.loadingButton.setEnabled(true);
      this.loadingButton.setLoading(false);
      this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
    }
    if (dirtyFlags_2 != 0L) {
      this.loadingButton.setClickListener(clickAction);
    }
    // Runs on every pass, so changes inside the include (bit 1) are applied.
    executeBindingsOn(this.loadingButton);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    String[] array = {"loading_button"};
    sIncludes.setIncludes(0, array, new int[]{1}, new int[]{R.layout.loading_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drag_handle_view, 2);
    sViewsWithIds.put(com.appsflyer.R.id.title, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.description, 5);
  }

  /**
   * Kotlin Function0 that the include calls on click; invoke forwards to onButtonClicked and
   * returns null. bind must run before invoke, and executeBindings hands the action out only after
   * binding a non-null model.
   */
  public static final class ButtonClickAction implements Function0 {

    private InfoViewModel value;

    public final ButtonClickAction bind(final InfoViewModel value) {
      this.value = value;
      return this;
    }

    @Override
    public final Object invoke() {
      this.value.onButtonClicked();
      return null;
    }
  }
}
