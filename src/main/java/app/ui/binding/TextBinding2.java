package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A single title view, with no bound variables and no local field slots.
 */
public abstract class TextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final TextView titleView;

    public TextBinding2(Object bindingComponent, View view, TextView titleView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
    }

  @androidx.annotation.NonNull
  public static TextBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<TextBinding2>inflateInternal(inflater, com.application.xeropan.R.layout.answer_item_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
