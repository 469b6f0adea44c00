/*
 * Binds a web screen layout whose only variable is a progress value. setProgress stores the value
 * and marks it dirty, and executeBindings later copies it into the progress indicator, showing the
 * indicator only while progress is not 100. Dirty bits are read and cleared under the instance
 * lock, so setters may run on any thread while each rebind pass works from one snapshot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.bindings.ViewExtensionsKt;

public final class ActivityWebViewBinding extends ProgressWebBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: progress, 0x2: initial bind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view is found by id, in slot 2 of the three-slot array. Slots 0 and 1 hold
        // the root and the progress indicator, which are found by their binding tags.
        sViewsWithIds.put(R.id.webView, 2);
    }

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearProgressIndicator) bindings[1]
            , (WebView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and the indicator were located by their binding tags, and those tags are
        // cleared here once the views are held.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the initial-bind bit, then
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending progress bit is dropped.
                // executeBindings tests both bits with one mask, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public final void setProgress(Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int progressBarProgress = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer Progress = this.mProgress;
        boolean progressBarVisibleProgressNotHundredTrueFalse = false;

        // Example: a null progress unboxes to 0, so the bar shows 0 and stays visible. A progress
        // of 100 hides it.
        if ((dirtyFlags & 0x3L) != 0) {
                progressBarProgress = ViewDataBinding.safeUnbox(Progress);
                progressBarVisibleProgressNotHundredTrueFalse = (progressBarProgress) != (100);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setProgress(progressBarProgress);
            ViewExtensionsKt.setVisible(this.progressBar, progressBarVisibleProgressNotHundredTrueFalse);
        }
    }
}
