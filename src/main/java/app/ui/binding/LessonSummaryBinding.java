/*
 * Declares the typed views of a lesson summary layout, including three nested bindings for its
 * header, footer and loading parts. It also holds a FlashCardModel field that a concrete subclass
 * sets through setSummary and reads when binding. The constructor only stores the views it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import flashcard.FlashCardModel;

public abstract class LessonSummaryBinding extends ViewDataBinding {

    @NonNull
    public final AudioPlayerViewBinding headerBinding;

    @NonNull
    public final Space spacer;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final IconButtonBinding footerBinding;

    @NonNull
    public final ImageWithShimmerBinding loadingBinding;

    public FlashCardModel mSummary;

    public LessonSummaryBinding(Object _bindingComponent, View _root,
        AudioPlayerViewBinding headerBinding, Space spacer, LinearLayout container,
        TextView titleText, LinearLayout detailsContainer, TextView detailsText, TextView priceText,
        TextView statusText, IconButtonBinding footerBinding,
        ImageWithShimmerBinding loadingBinding) {
        // Reserves three observed field slots for the concrete subclass.
        super(_bindingComponent, _root, 3);
        this.headerBinding = headerBinding;
        this.spacer = spacer;
        this.container = container;
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.detailsText = detailsText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.footerBinding = footerBinding;
        this.loadingBinding = loadingBinding;
    }

    /**
     * Abstract; the subclass decides how a new summary is stored and when it is bound.
     */
    public abstract void setSummary(FlashCardModel summary);
}
