/*
 * Declares the views of a level chooser layout: two nested button bindings, a drag handle binding,
 * a list and a title. It also holds a LevelChooserViewModel field that concrete subclasses set
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.levelchooser.LevelChooserViewModel;

public abstract class LevelChooserFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieTextBinding primaryButton;

    @NonNull
    public final DragHandleBinding dragHandle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieTextBinding secondaryButton;

    @NonNull
    public final TextView title;

    public LevelChooserViewModel mViewModel;

    public LevelChooserFragmentBaseBinding(Object _bindingComponent, View _root,
        LottieTextBinding primaryButton, DragHandleBinding dragHandle, RecyclerView recyclerView,
        LottieTextBinding secondaryButton, TextView title) {
        // Reserves seven observed field slots for the concrete subclass.
        super(_bindingComponent, _root, 7);
        this.primaryButton = primaryButton;
        this.dragHandle = dragHandle;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    public abstract void setViewModel(LevelChooserViewModel viewModel);
}
