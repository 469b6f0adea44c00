package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.levelchooser.LevelChooserViewModel;

/**
 * Abstract binding for the level chooser: header and footer includes, an empty-state include, a
 * RecyclerView list and a counter text.
 */
public abstract class LevelChooserFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieTextBinding header;

    @NonNull
    public final ViewOnlyBinding emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieTextBinding footer;

    @NonNull
    public final TextView counter;

    /**
     * Null until setViewModel is called, so subclasses must allow for no view model.
     */
    public LevelChooserViewModel mViewModel;

    public LevelChooserFragmentBaseBinding(Object _bindingComponent, View _root,
        LottieTextBinding header, ViewOnlyBinding emptyState, RecyclerView recyclerView,
        LottieTextBinding footer, TextView counter) {
        super(7, _root, _bindingComponent);
        this.header = header;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.counter = counter;
    }

    public abstract void setViewModel(LevelChooserViewModel viewModel);
}
