/*
 * Binds an icon, a title text and a ConstraintLayout root for a SkillItem model, with no observed
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.userprogress.SkillItem;

public abstract class IconTitleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public SkillItem mViewModel;

    /**
     * Takes the root first and the binding component last, then passes them to the superclass in
     * its usual order. The title comes before the layout here, even though the fields declare the
     * layout first.
     */
    public IconTitleBinding(View _root, ImageView icon,
                               TextView titleText,
                               ConstraintLayout rootLayout, Object bindingComponent) {
        super(bindingComponent, _root, 0);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
