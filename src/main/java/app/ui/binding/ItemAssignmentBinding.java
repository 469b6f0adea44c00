/*
 * Abstract binding that exposes the views of an assignment list item as public final fields,
 * including a nested ShimmerPlaceholderBinding for its tag. It also holds a StatefulItem variable
 * whose setter a concrete subclass supplies. The constructor only stores the views it receives,
 * and the 1 passed to super reserves one observable local field slot in ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import feature.onboarding.items.StatefulItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAssignmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ShimmerPlaceholderBinding tagInclude;
    /**
     * Starts as null, and setAssignmentItem is left to subclasses, so this class itself never
     * assigns it.
     */
    public StatefulItem assignmentItem;

    /**
     * The views arrive in a different order from the field declarations, and several share a type,
     * so callers must follow this parameter list exactly because a swap would still compile.
     */
    public ItemAssignmentBinding(Object bindingComponent,
                                    View root,
                                    ConstraintLayout rootLayout,
                                    ImageView iconImage,
                                    ShapeableImageView avatarImage,
                                    TextView titleText,
                                    ShimmerPlaceholderBinding tagInclude,
                                    TextView subtitleText,
                                    TextView dateText) {
        super(bindingComponent, root, 1);

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.tagInclude = tagInclude;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    public abstract void setAssignmentItem(StatefulItem item);
}
