/*
 * Binds a chatbot image message row. Two included image-with-shimmer layouts sit in a left and a
 * right panel, and a BotImageMessage decides the left panel's visibility. setVariable stores the
 * message, sets bit 0x4 and requests a rebind. executeBindings reads showAvatar, applies it to the
 * left panel's root and then runs both panels' own bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to both panels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.bindings.ViewExtensionsKt;

import chatbot.ui.BotImageMessage;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemChatbotMessageImageBinding extends DualPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    static {
        String[] includeLayouts31 = new String[2];
        includeLayouts31[0] = "image_with_shimmer";
        includeLayouts31[1] = "image_with_shimmer";
        // The two includes under slot 1 fill slots 2 and 3, which become the left and right
        // panels; no views are mapped by id.
        includes.setIncludes(1, includeLayouts31, new int[]{2, 3}, new int[]{R.layout.image_with_shimmer, R.layout.image_with_shimmer});
        viewsWithIds = null;
    }
    /**
     * Bits 0x1 and 0x2 come from the two local fields, 0x4 from setVariable and 0x8 from a full
     * refresh.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout firstLayout;
    @NonNull
    private final ConstraintLayout secondLayout;

    public ItemChatbotMessageImageBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private ItemChatbotMessageImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageWithShimmerBinding) bindings[2], (ImageWithShimmerBinding) bindings[3]);
        // Both panels are registered as contained bindings of this one before the layouts' tags
        // are cleared.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        this.firstLayout = (ConstraintLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (ConstraintLayout) bindings[1];
        this.secondLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
        this.rightPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // The id is not checked: every call stores its object as the message, so the object must
        // be a BotImageMessage or null, and the method always reports the variable as handled.
        this.viewModel = (BotImageMessage) object;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    public final boolean onChangeLeftPanel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean viewModelShowAvatar = false;
        BotImageMessage viewModel = this.viewModel;

        // Mask 0xc covers the message bit 0x4 and the full-refresh bit 0x8, so panel changes (0x1,
        // 0x2) skip this read. A null message leaves showAvatar false.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAvatar
                    viewModelShowAvatar = viewModel.getShowAvatar();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // This binding changes only the left panel's visibility; the right panel's root is not
            // touched here.
            ViewExtensionsKt.setVisibleOrInvisible(this.leftPanel.getRoot(), viewModelShowAvatar);
        }
        // The panels run their own pending bindings after the visibility update, in the same pass.
        executeBindingsOn(leftPanel);
        executeBindingsOn(rightPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning leaves only 0x8 set, which the 0xc mask includes, so the next pass
                // rereads showAvatar.
                dirtyFlags = 0x8L;
        }
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets 0x1 through onChangeLeftPanel and field 1 sets 0x2 inline, each only when
        // fieldId is 0. Neither bit is tested in executeBindings, so such a change only leads to a
        // rebind of the panels. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeLeftPanel(fieldId);
            }
            case 1: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }
}
