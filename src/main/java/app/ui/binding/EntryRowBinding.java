/*
 * Abstract data-binding base for a row with a label TextView and a LottieTextBinding badge, bound
 * to a family product entry through a subclass's setEntry.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.billing.familyproduct.FamilyProductInfoViewModel;

public abstract class EntryRowBinding extends androidx.databinding.ViewDataBinding {
    public EntryRowBinding(View root_, TextView label,
                              LottieTextBinding badge, Object _bindingComponent) {
        // Reserves two observable local fields.
        super(_bindingComponent, root_, 2);
        this.badge = badge;
        this.label = label;
    }
    public abstract void setEntry(FamilyProductInfoViewModel entry);
    @NonNull
    public final LottieTextBinding badge;
    @NonNull
    public final TextView label;
    public FamilyProductInfoViewModel entry;

}
