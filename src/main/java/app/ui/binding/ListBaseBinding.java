/*
 * Base binding for layouts whose only exposed view is one RecyclerView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    public ListBaseBinding(Object _bindingComponent, View _root,
        RecyclerView list) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.list = list;
    }
}
