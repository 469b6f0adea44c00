/*
 * Holds the views of an inflated balloon anchor overlay layout: the overlay view is a public
 * field, while the root view stays private and is read through getRootView.
 */
package app.balloon;

import androidx.annotation.NonNull;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class BalloonAnchorOverlayBinding {
    @NonNull
    private final BalloonAnchorOverlayView rootView;

    @NonNull
    public final BalloonAnchorOverlayView anchorOverlay;

    public BalloonAnchorOverlayBinding(@NonNull BalloonAnchorOverlayView rootView, @NonNull BalloonAnchorOverlayView anchorOverlay) {
        this.rootView = rootView;
        this.anchorOverlay = anchorOverlay;
    }

    @NonNull
    public final BalloonAnchorOverlayView getRootView() {
        return rootView;
    }
}
