/*
 * Base for a two-text row holding titleView, subtitleView and a MemorySolutionItem;
 * ItemMemoryTranslateSolutionBinding extends it and fills the texts with the item's expression and
 * translation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dashboard.memory.MemorySolutionItem;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * No setter is declared here; the subclass assigns this field in setVariable.
     */
    public MemorySolutionItem viewModel;

    public TitleSubtitleBinding(Object component, View root, TextView titleView, TextView subtitleView) {
        super(component, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
