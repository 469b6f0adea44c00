/*
 * Binds the app-rating layout of nine views: the root, a rating number, a star row, five star
 * views and a description. The constructor resolves all of them through mapBindings with the
 * static id table but keeps only the root as a field; the other eight stay local. No expression is
 * bound, so the dirty word only records whether invalidateAll has run since the last
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

public final class AppRatingBinding extends ViewBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the puts below: 1 is the rating number, 2 the star row, 3 to 7 the first to
     * fifth star, and 8 the description.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_rating_number, 1);
        sViewsWithIds.put(R.id.stars_view, 2);
        sViewsWithIds.put(R.id.first_star, 3);
        sViewsWithIds.put(R.id.second_star, 4);
        sViewsWithIds.put(R.id.third_star, 5);
        sViewsWithIds.put(R.id.fourth_star, 6);
        sViewsWithIds.put(R.id.fifth_star, 7);
        sViewsWithIds.put(R.id.app_rating_description, 8);
    }

    public AppRatingBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: the root at 0 plus the eight ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private AppRatingBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(0, view, dataBindingComponent);
        TextView ratingDescription = (TextView) mapBindings[8];
        TextView ratingNumber = (TextView) mapBindings[1];
        View fifthStar = (View) mapBindings[7];
        View firstStar = (View) mapBindings[3];
        View fourthStar = (View) mapBindings[6];
        View secondStar = (View) mapBindings[4];
        LinearLayout starsView = (LinearLayout) mapBindings[2];
        View thirdStar = (View) mapBindings[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted but stores nothing, so setting a variable never
        // changes what is shown.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The only flag this class uses is 1; any non-zero value makes hasPendingBindings
            // return true until executeBindings resets it.
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
