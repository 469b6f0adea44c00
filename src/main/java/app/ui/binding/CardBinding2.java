/*
 * Abstract data binding for a card with three bar views and two text views, plus five bindable
 * values: two LineAppearance images, a title, a subtitle and a background Drawable. Concrete
 * subclasses implement the five setters, which store the value in the matching public field and
 * schedule a rebind. The view references are fixed at construction.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.analytics.LineAppearance;

public abstract class CardBinding2 extends ViewDataBinding {
    public Drawable background;
    @NonNull
    public final View firstBar;
    @NonNull
    public final TextView firstText;
    public LineAppearance primaryImage;
    public String subtitle;
    @NonNull
    public final View secondBar;
    public LineAppearance secondaryImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View thirdBar;
    public String title;

    public abstract void setPrimaryImage(LineAppearance lineAppearance);

    public abstract void setBackground(Drawable drawable);

    public abstract void setSecondaryImage(LineAppearance lineAppearance);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public CardBinding2(Object bindingComponent, View view, View firstBar, TextView firstText, View secondBar, TextView secondText, View thirdBar) {
        // Zero observable local fields: the bound values are plain fields, so changes reach the
        // views only through the setters, not through observation.
        super(bindingComponent, view, 0);
        this.firstBar = firstBar;
        this.firstText = firstText;
        this.secondBar = secondBar;
        this.secondText = secondText;
        this.thirdBar = thirdBar;
    }
}
