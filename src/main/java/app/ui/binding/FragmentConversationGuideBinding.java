/*
 * Binds a sheet layout whose root holds one included loading button and a RecyclerView, and sends
 * the button's click to the adapter model's onCloseButtonClicked. The constructor maps five view
 * slots, passes the list and the include to the superclass, and calls invalidateAll, so the first
 * executeBindings pass configures the button with fixed values and the single ActionFunction
 * callback. setAdapterModel only stores the model and schedules a rebind, because the model is
 * read again when a click reaches execute(). Dirty state lives in mDirtyFlags and is always read
 * and written under the instance lock, and every pass also flushes the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;

import app.callbacks.ActionFunction;
import conversationguide.ConversationGuideViewModel;
import kotlin.jvm.functions.Function0;
import app.model.ButtonStyle;

/**
 * Binds the conversation guide sheet, an included loading button plus a list. The button's click
 * goes to the adapter model's close handler.
 */
public final class FragmentConversationGuideBinding extends RecyclerListBinding2
        implements ActionFunction.Action {

    /**
     * Shared by every instance, built once in the static block and handed to mapBindings together
     * with the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 5 slots, the same count given to mapBindings. Slot 0 is the root, 1 the
        // loading_button include, and 2 to 4 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the slot of the layout that contains the include, and the three arrays are
        // parallel, one entry per include.
        sIncludes.setIncludes(0,
                new String[]{"loading_button"},
                new int[]{1},
                new int[]{R.layout.loading_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_handle_view, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        // Slot 4 is cast to RecyclerView and slot 1 to LoadingButtonBinding in the constructor
        // below, so these numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.guide_item_list, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The same instance for the life of the binding, so every full pass sets the identical
     * listener object on the button.
     */
    private final Function0 mCallback15;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs. Bits: 0x1 include changed, 0x2 adapter model set, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a five-element array using the two tables, and the
     * private constructor then unpacks that array.
     */
    public FragmentConversationGuideBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private FragmentConversationGuideBinding(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The superclass receives the list from slot 4 and the button binding from slot 1, and
        // loadingButton is read from it right after.
        super(root,
                (RecyclerView) bindings[4],
                (LoadingButtonBinding) bindings[1],
                bindingComponent);
        { setContainedBinding(loadingButton); }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        { mboundView0.setTag(null); }
        { root.setTag(R.id.dataBinding, this); }
        // Created once and handed to the loading button as its click listener in executeBindings.
        this.mCallback15 = new ActionFunction(this, 1);
        // Sets bit 0x4 so the first pass configures the loading button. Without it the button's
        // setup never runs.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so the included button observes under the same lifecycle as this binding.
        super.setLifecycleOwner(owner);
        this.loadingButton.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Local field 0 is the included loading button. Any other id reports no change.
            case 0: return onChangeLoadingButton((LoadingButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingButton(LoadingButtonBinding loadingButton, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the include dirty under the same lock that executeBindings uses to
                    // read and clear the flags.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the data binding library that this binding needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids, so every id returns false and the adapter model can only be set
        // through setAdapterModel.
        return false;
    }

    @Override
    public final void setAdapterModel(ConversationGuideViewModel AdapterModel) {
        this.adapterModel = AdapterModel;
            // A null model is accepted here, and the close click then does nothing.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        // Announces property 50 to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation configures the button: enabled, not loading, primary style, the
        // positive label and the close callback.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loadingButton.setEnabled(Boolean.TRUE);
            this.loadingButton.setLoading(Boolean.FALSE);
            // The label is looked up from the root's resources on each full pass.
            this.loadingButton.setText(getRoot().getResources().getString(R.string.positive_cta_label));
            this.loadingButton.setClickListener(mCallback15);
            this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
        }
        // Runs whatever the flags were, so the include applies its own pending values even when
        // this pass changed nothing here.
        executeBindingsOn(this.loadingButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included button has changes not yet
        // applied.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released, and only once this binding's own flags came back
        // clear.
        if (this.loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing, leaving 0x4 as the only bit. The include is
            // invalidated too, so both rebind together.
            mDirtyFlags = 0x4L;
        }
        this.loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final void execute() {
        // Copied to a local once, so the null check and the call use the same reference even if
        // setAdapterModel runs in between.
        ConversationGuideViewModel adapterModel = this.adapterModel;
        boolean adapterModelJavaLangObjectNull;

        // With no model set, the click is ignored instead of throwing.
        adapterModelJavaLangObjectNull = (adapterModel) != (null);
        if (adapterModelJavaLangObjectNull) {
            adapterModel.onCloseButtonClicked();
        }
    }
}
