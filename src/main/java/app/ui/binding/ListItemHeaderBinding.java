/*
 * Binds a LessonGroupItem header with title, subtitle and footer texts and a nested
 * ShimmerFrameBinding for an included layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.level.items.ListItem;

public abstract class ListItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * Included binding, so its views are reached through it rather than directly on this class.
     */
    @NonNull
    public final ShimmerFrameBinding headerBinding;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public ListItem.LessonGroupItem mItem;

    public ListItemHeaderBinding(Object _bindingComponent, View _root,
                                    TextView titleText,
                                    ShimmerFrameBinding headerBinding,
                                    TextView subtitleText,
                                    TextView footerText) {
        // Reserves one observed field in the superclass, although the model field here has no
        // setter.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.headerBinding = headerBinding;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
