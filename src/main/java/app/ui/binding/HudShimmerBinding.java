/*
 * Binds a shimmer placeholder layout to a single loading flag. setLoading stores the flag, sets
 * bit 0x1 and requests a rebind. executeBindings then shows or hides the root layout and starts or
 * stops the shimmer according to that flag. The eight background and shimmer views are mapped only
 * so the layout can be walked, and none of them is kept or bound. No variable id is accepted and
 * no observable field is watched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HudShimmerBinding extends ShimmerBinding3  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 9; the constructor reads them into locals and then drops them.
        viewsWithIds.put(R.id.title_shimmer_bg, 2);
        viewsWithIds.put(R.id.sub_title_shimmer_bg, 3);
        viewsWithIds.put(R.id.user_level_shimmer_bg, 4);
        viewsWithIds.put(R.id.streak_shimmer_bg, 5);
        viewsWithIds.put(R.id.title_shimmer, 6);
        viewsWithIds.put(R.id.sub_title_shimmer, 7);
        viewsWithIds.put(R.id.user_level_shimmer, 8);
        viewsWithIds.put(R.id.streak_shimmer, 9);
    }
    /**
     * Bit 0x1 marks a new loading flag and 0x2 a full refresh; the constructor's invalidateAll
     * leaves only 0x2 set.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public HudShimmerBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private HudShimmerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ShimmerFrameLayout) bindings[1]);
        View shimmerStreakFire = (View) bindings[9];
        View streakShimmerBg = (View) bindings[5];
        View shimmerSubTitle = (View) bindings[7];
        View subTitleShimmerBg = (View) bindings[3];
        View shimmerTitle = (View) bindings[6];
        View titleShimmerBg = (View) bindings[2];
        View shimmerUserLevel = (View) bindings[8];
        View userLevelShimmerBg = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returns false for every id, because the flag can be set only through setLoading.
        return false;
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loading = this.loading;
        // safeUnbox turns a null flag into false, so an unset loading value hides the layout and
        // stops the shimmer.
        boolean loadingBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read loading
                    loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        // Both calls share the 0x3 mask, so either a full refresh or a setLoading call updates the
        // visibility and the shimmer together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisible(this.rootLayout, loadingBoolean);
            ViewExtensionsKt.setShimmerRunning(this.shimmerView, loadingBoolean);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning leaves only the full-refresh bit set, and the 0x3 mask in
                // executeBindings covers it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }
}
