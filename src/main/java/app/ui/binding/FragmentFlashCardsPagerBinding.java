/*
 * Binds a flashcard pager screen that has a ViewPager2 and a next button, and hands both views to
 * ButtonPagerBinding. mapBindings fills a four-slot array from the id table, and the private
 * constructor picks the typed views out by slot, tags the root with this binding and calls
 * invalidateAll. It binds no variables, so executeBindings only clears mDirtyFlags, and
 * hasPendingBindings reports whether that value is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.xeropan.R;
import com.belriria.student.custom_view.button.CustomButton;

public final class FragmentFlashCardsPagerBinding extends ButtonPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        // Slot 0 is the root, 1 the pager, 2 the button container and 3 the next button; the array
        // size of four passed to mapBindings must stay above the largest index here.
        sViewsWithIds.put(R.id.next_button, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentFlashCardsPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private FragmentFlashCardsPagerBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The superclass takes the button before the pager, so slot 3 comes before slot 1 in this
        // call.
        super(bindingComponent, root,
                (CustomButton) bindings[3],
                (ViewPager2) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        { mboundView0.setTag(null); }
        { root.setTag(R.id.dataBinding, this); }
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Returns false for every id, which tells callers that no variable was set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending, because hasPendingBindings only compares
            // against zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
