/*
 * Abstract base for layouts with a single title view and a public LevelDropdownItem field. The
 * constructor takes the root view first and the binding component last, and reorders them for
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.level.items.ListItem;

public abstract class TitleBinding extends ViewDataBinding {
    public ListItem.LevelDropdownItem tab;
    @NonNull
    public final TextView titleView;

    public TitleBinding(View view, TextView textView, Object obj) {
        super(obj, view, 0);
        this.titleView = textView;
    }
}
