/*
 * Abstract data binding base exposing a GradientBadge variable, with setContent left to a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import badge.GradientBadge;

public abstract class ContentBinding extends ViewDataBinding {
    public GradientBadge content;

    /**
     * The arguments arrive as (int, View, Object) and are reordered for the superclass, where the
     * int is the observed local field count.
     */
    public ContentBinding(int localFieldId, View root, Object component) {
        super(component, root, localFieldId);
    }

    public abstract void setContent(GradientBadge vm);
}
