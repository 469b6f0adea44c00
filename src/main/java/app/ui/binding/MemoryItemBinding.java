/*
 * Abstract binding for a memory-card item: a square grid layout, an included image-with-shimmer
 * binding, a divider and a title, with a MemoryCardItem model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belriria.student.feature.dashboard.learning.exercise.memory.SquareLayout;

import app.dashboard.memory.MemoryCardItem;

public abstract class MemoryItemBinding extends ViewDataBinding {
    @NonNull
    public final SquareLayout gridLayout;
    @NonNull
    public final ImageWithShimmerBinding includedLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    public MemoryCardItem viewModel;

    public MemoryItemBinding(final Object bindingComponent, final View view, final SquareLayout gridLayout, final ImageWithShimmerBinding includedLayout, final View divider, final TextView titleView) {
        // One local field slot is reserved, so a subclass can observe one object and receive its
        // changes through onFieldChange.
        super(bindingComponent, view, 1);
        this.gridLayout = gridLayout;
        this.includedLayout = includedLayout;
        this.divider = divider;
        this.titleView = titleView;
    }
}
