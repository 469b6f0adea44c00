/*
 * Abstract expression binding whose model is applied through setViewModel, which a subclass
 * implements. The public viewModel field is never assigned in this class, so it holds null until a
 * subclass writes it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import imagedescriptor.ImageDescriptorViewModel;

/** The expression part of an image descriptor exercise, bound to the exercise's view model. */
public abstract class ImageDescriptorExpressionBinding extends ViewDataBinding {
    @Nullable
    public ImageDescriptorViewModel<?> viewModel;

    protected ImageDescriptorExpressionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ImageDescriptorViewModel<?> viewModel);
}
