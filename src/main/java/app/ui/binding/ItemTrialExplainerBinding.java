/*
 * Fills a card of three bars and two texts from five values: the primary LineAppearance styles the
 * first bar, the title fills the first text, the background Drawable is set on the second bar, the
 * subtitle fills the second text and the secondary LineAppearance styles the third bar. Each
 * setter stores its value, sets its own dirty bit (1, 2, 4, 8 or 16) and requests a rebind, while
 * invalidateAll sets bit 32. executeBindings takes and clears the flags under the lock and updates
 * only the views whose own bit, or bit 32, is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.di.analytics.LineAppearance;
import app.ui.bindings.PriceAndLineBindingsKt;
import com.application.xeropan.R;

public final class ItemTrialExplainerBinding extends CardBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, each of the six slots is found through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTrialExplainerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemTrialExplainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the first bar, 5 the first text, 1
        // the second bar, 4 the second text and 2 the third bar.
        super((Object) bindingComponent, view, (View) bindings[3], (TextView) bindings[5], (View) bindings[1], (TextView) bindings[4], (View) bindings[2]);
        this.firstBar.setTag(null);
        this.firstText.setTag(null);
        this.secondBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setPrimaryImage(LineAppearance lineAppearance) {
        // The setters don't compare with the old value, so each call schedules a rebind even when
        // the value is unchanged.
        this.primaryImage = lineAppearance;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setSecondaryImage(LineAppearance lineAppearance) {
        this.secondaryImage = lineAppearance;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setBackground(Drawable drawable) {
        this.background = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LineAppearance primaryImage = this.primaryImage;
        LineAppearance secondaryImage = this.secondaryImage;
        String title = this.title;
        String subtitle = this.subtitle;
        Drawable background = this.background;
        // Each mask is the value's own bit plus 32, so a full invalidate refreshes every view.
        // Example: after setTitle alone the flags are 8, and only 40 & 8 is non-zero, so only
        // firstText is updated.
        long secondaryImageDirty = 34 & dirtyFlags;
        long subtitleDirty = 36 & dirtyFlags;
        long titleDirty = 40 & dirtyFlags;
        long backgroundDirty = 48 & dirtyFlags;
        if ((33 & dirtyFlags) != 0) {
            PriceAndLineBindingsKt.setLineAppearance(this.firstBar, primaryImage);
        }
        if (titleDirty != 0) {
            TextBindingAdapter.setText(this.firstText, title);
        }
        if (backgroundDirty != 0) {
            this.secondBar.setBackground(background);
        }
        if (subtitleDirty != 0) {
            TextBindingAdapter.setText(this.secondText, subtitle);
        }
        if (secondaryImageDirty != 0) {
            PriceAndLineBindingsKt.setLineAppearance(this.thirdBar, secondaryImage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 32, which every mask in executeBindings includes.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return false;
    }
}
