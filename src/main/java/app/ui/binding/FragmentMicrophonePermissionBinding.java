/*
 * Binds a microphone-permission sheet whose only active view is the button in slot 1, with the
 * root ConstraintLayout in slot 0. The button's click goes through an IndexedClickListener to
 * onItemSelected, which calls navigateToSettings on the current view model. setPermissionModel
 * stores the model and sets flag bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock and attaches the click listener only when bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;
import com.belriria.student.custom_view.button.CustomButton;
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModel;

import app.callbacks.IndexedClickListener;

public final class FragmentMicrophonePermissionBinding extends MicrophonePermissionBinding implements IndexedClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three id'd views to slots 2–4; with the root in slot 0 and the button in slot 1,
     * mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback69;

    static {
        sViewsWithIds.put(R.id.drag_handle_view, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_description, 4);
    }

    public FragmentMicrophonePermissionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMicrophonePermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1]);
        // These all-set bits last only until invalidateAll at the end of the constructor replaces
        // them with 0x2, so the first pass attaches the listener.
        mDirtyFlags = -1;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        permissionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The index 1 given here reaches onItemSelected, which ignores it and acts the same for
        // any index.
        mCallback69 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemSelected(int index) {
        // localize variables for thread safety
        MicrophonePermissionViewModel permissionModel = this.mPermissionModel;
        if (permissionModel != null) {
             permissionModel.navigateToSettings();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Returns false for every id, so a model can only arrive through setPermissionModel.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int localFieldVariableId) {
        return false;
    }

    @Override
    public final void setPermissionModel(MicrophonePermissionViewModel permissionModel) {
        this.mPermissionModel = permissionModel;
        synchronized (this) {
            // executeBindings tests only 0x2, so the rebind this bit triggers changes no view; the
            // new model is picked up at the next click, which reads the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so bits set while views are updated stay set
        // and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.permissionButton.setOnClickListener(mCallback69);
        }
    }
}
