/*
 * Holds the views of an inflated balloon layout: the outer container, the rounded card, the
 * content and overlay frames, the arrow image and the text view. The root frame stays private and
 * is read through getRootView, while every child view is a public final field set once in the
 * constructor.
 */
package app.balloon;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class BalloonBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout balloonContainer;

    @NonNull
    public final RadiusLayout balloonCard;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final VectorTextView textView;

    /**
     * The parameter order differs from the field order: arrowView comes third, and the text view
     * comes sixth as balloonText. Callers must pass arguments in this order.
     */
    public BalloonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout balloonContainer, @NonNull ImageView arrowView,
                          @NonNull RadiusLayout balloonCard, @NonNull FrameLayout content, @NonNull VectorTextView balloonText,
                          @NonNull FrameLayout overlayContainer) {
        this.rootView = rootView;
        this.balloonContainer = balloonContainer;
        this.balloonCard = balloonCard;
        this.content = content;
        this.overlayContainer = overlayContainer;
        this.arrowView = arrowView;
        // The balloonText argument is stored under the field name textView.
        this.textView = balloonText;
    }

    @NonNull
    public final FrameLayout getRootView() {
        return rootView;
    }
}
