/*
 * Abstract binding for an exercise card that holds three nested bindings, fixed at construction
 * and supplied by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The exercise card of an image descriptor screen: picture, audio player and expression. */
public abstract class ImageDescriptorContentBinding extends ViewDataBinding {
    @NonNull
    public final AudioPlayerViewBinding audioPlayer;
    @NonNull
    public final ImageDescriptorExpressionBinding expression;
    @NonNull
    public final ImageShimmerItemBinding imageWithShimmer;

    protected ImageDescriptorContentBinding(Object bindingComponent, View root, int localFieldCount,
            AudioPlayerViewBinding audioPlayer, ImageDescriptorExpressionBinding expression,
            ImageShimmerItemBinding imageWithShimmer) {
        // localFieldCount comes from the subclass and sets how many observable slots
        // ViewDataBinding keeps; this class registers none itself.
        super(bindingComponent, root, localFieldCount);
        this.audioPlayer = audioPlayer;
        this.expression = expression;
        this.imageWithShimmer = imageWithShimmer;
    }
}
