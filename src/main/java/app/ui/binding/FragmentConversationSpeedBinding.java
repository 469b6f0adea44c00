/*
 * Binds a sheet with a title, a list and one action button, and makes the binding itself the
 * button's click target. The constructor maps five slots, wraps this in an IndexedClickListener
 * and calls invalidateAll, so the first executeBindings pass sets that listener on the button.
 * setViewModel and setVariable only store the ConversationSpeedView and schedule a rebind, while
 * onItemSelected reads the stored model when a click arrives and calls its showError. Bits: 0x1
 * view model set, 0x2 full refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.application.xeropan.R;

/**
 * Binds a ConversationSpeedView and doubles as the click callback for the action button.
 */
public final class FragmentConversationSpeedBinding extends ButtonListBinding2 implements app.callbacks.IndexedClickListener.ItemClickCallback {

    /**
     * Null because this layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The drag handle, title and list have ids but no expressions. They use slots 2 to 4.
        sViewsWithIds.put(R.id.drag_handle_view, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.speed_item_list, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set at construction, then the constructor's invalidateAll reduces them to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and reused for every rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentConversationSpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the action button at 1, and the id-only views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentConversationSpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes actionButton and slot 4 the list in the superclass.
        super(bindingComponent, root
            , (com.belriria.student.custom_view.button.CustomButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the first pass has a listener ready to attach.
        mCallback1 = new app.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 alone, so a pending 0x1 is dropped; no pass tests 0x1, so nothing is
                // lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is routed to setViewModel. Other ids report false.
        if (50 == variableId) {
            setViewModel((app.conversationspeed.ConversationSpeedView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(app.conversationspeed.ConversationSpeedView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings does not test this bit,
            // because the click handler reads the view model when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 50, the same id that setVariable routes here.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can be reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener is attached only on a full rebind (0x2). Replacing the view model later
        // needs no rebind of the button.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemSelected(int callbackArg_0) {
        // Read at click time, so a click before setViewModel, or after it was set to null, does
        // nothing. The index argument is ignored.
        app.conversationspeed.ConversationSpeedView viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showError();
        }
    }
}
