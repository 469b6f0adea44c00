/*
 * Abstract binding that holds the views of a group header layout as public final fields: two
 * dividers, three avatar images, a status background, three text views and an included
 * ShimmerLoadingBinding. It also has a public ListItem.HeaderItem field named listener, with no
 * setter declared here. The constructor only stores the views it is given, and the 1 passed to
 * super reserves one observable local field slot in ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.level.items.ListItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAssignmentGroupHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final View topDivider;
    @NonNull
    public final ShapeableImageView avatarOne;
    @NonNull
    public final ShapeableImageView  avatarTwo;
    @NonNull
    public final ShapeableImageView avatarThree;
    @NonNull
    public final View statusBackground;
    @NonNull
    public final ShimmerLoadingBinding tagInclude;
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;

    // Data variable
    public ListItem.HeaderItem listener;

    /**
     * Several parameters share a type, so a swap would compile and silently attach the wrong view
     * to a field. Callers must pass the views in exactly this order.
     */
    public ItemAssignmentGroupHeaderBinding2(Object bindingComponent,
                                               View root,
                                               View topDivider,
                                               ShapeableImageView avatarOne,
                                               ShapeableImageView avatarTwo,
                                               ShapeableImageView avatarThree,
                                               View statusBackground,
                                               ShimmerLoadingBinding tagInclude,
                                               View bottomDivider,
                                               TextView titleText,
                                               TextView subtitleText,
                                               TextView countText) {
        super(bindingComponent, root, 1);

        this.topDivider = topDivider;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.statusBackground = statusBackground;
        this.tagInclude = tagInclude;
        this.bottomDivider = bottomDivider;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

}
