/*
 * Binds a settings impressum block. It formats an ImpressumItem's build number, app version, pro
 * status, user code and current year into localized labels, and wires two clickable views to
 * footer and copy actions. setVariable routes each id to one of three setters. Each setter stores
 * its value, sets its own dirty bit and requests a rebind: 0x1 for the item, 0x2 for the copy
 * action and 0x4 for the footer action. Bit 0x8 is a full invalidation. Click listeners are
 * IndexedClickListener instances that call back into onItemSelected with index 1 or 2. That method
 * reads the current action field at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

import app.ui.bindings.ViewExtensionsKt;
import app.callbacks.IndexedClickListener;
import app.settings2.ImpressumItem;
import adapters.TextBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.application.xeropan.BR;

public final class ItemImpressumBinding extends BaseImpressumBinding implements IndexedClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;

    static {
        // Only the copy button has an id-only entry, at index 8 of the nine slots mapped from the
        // view tree.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.copy_button, 8);
    }

    public ItemImpressumBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, ItemImpressumBinding.sIncludes, ItemImpressumBinding.sViewsWithIds));
    }

    private ItemImpressumBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[4], (View) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        final ImageButton copyButton = (ImageButton) bindings[8];
        this.mDirtyFlags = -1L;
        ((BaseImpressumBinding) this).appVersionText.setTag(null);
        ((BaseImpressumBinding) this).buildText.setTag(null);
        ((BaseImpressumBinding) this).copyView.setTag(null);
        ((BaseImpressumBinding) this).copyrightText.setTag(null);
        ((BaseImpressumBinding) this).userIdText.setTag(null);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        ((BaseImpressumBinding) this).proStatusText.setTag(null);
        ((BaseImpressumBinding) this).supportEmailText.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        // Index 1 routes to the footer action and index 2 to the copy action through
        // onItemSelected. The listeners are created once and reused on every rebind.
        this.mCallback13 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.ItemClickCallback) this, 1);
        this.mCallback14 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.ItemClickCallback) this, 2);
        // Setting -1 first and then calling invalidateAll leaves only bit 0x8. The first pass
        // still formats every label and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the only trigger for attaching the click listeners and underlining. It
            // also falls inside the label mask 0x9.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Routes the value by variable id and refuses unknown ids. A null item is accepted and
     * formats the labels from empty values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(final int variableId, final Object value) {
        if (variableId == BR.model) {
            setImpressumItem((ImpressumItem) value);
        } else if (variableId == 31) {
            setOnFooterAction((Function0<Unit>) value);
        } else if (variableId == 29) {
            setOnCopyAction((Function0<Unit>) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setImpressumItem(final ImpressumItem value) {
        this.impressumItem = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.model);
        this.requestRebind();
        
    }

    @Override
    public void setOnFooterAction(final Function0<Unit> onFooterAction) {
        this.onFooterAction = onFooterAction;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Only the stored field and the dirty bit change. executeBindings does nothing for bit 0x4
        // because the listener reads onFooterAction when clicked.
        this.notifyPropertyChanged(31);
        this.requestRebind();
    }

    @Override
    public void setOnCopyAction(final Function0<Unit> onCopyAction) {
        this.onCopyAction = onCopyAction;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // As with the footer action, bit 0x2 causes no view update, and the new action is picked
        // up at the next click.
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ImpressumItem impressumItem = this.impressumItem;
        String buildNumber = null;
        String appVersionLabel;
        String buildLabel;
        String proStatusLabel;
        String userIdLabel;
        String copyrightLabel;
        String supportEmail;
        // 0x9 covers a new item (0x1) and a full invalidation (0x8). Changing only an action (0x2
        // or 0x4) skips all formatting.
        if ((0x9L & mDirtyFlags) != 0x0L) {
            String appVersion;
            String proStatus;
            String userInvitationCode;
            int currentYear;
            if (impressumItem != null) {
                buildNumber = impressumItem.getBuildNumber();
                appVersion = impressumItem.getAppVersion();
                proStatus = impressumItem.getProStatus();
                supportEmail = impressumItem.getUserSupportEmail();
                userInvitationCode = impressumItem.getUserInvitationCode();
                currentYear = impressumItem.getCurrentYear();
            } else {
                appVersion = null;
                proStatus = null;
                supportEmail = null;
                userInvitationCode = null;
                // A null item leaves every string argument null and the year at 0. The labels are
                // still formatted from these values.
                currentYear = 0;
            }
            // Each label is built from a format string in the target view's resources, with the
            // item value as its only argument.
            buildLabel = ((BaseImpressumBinding) this).buildText.getResources().getString(R.string.settings_build, new Object[] { buildNumber });
            appVersionLabel = ((BaseImpressumBinding) this).appVersionText.getResources().getString(R.string.settings_app_version, new Object[] { appVersion });
            proStatusLabel = ((BaseImpressumBinding) this).proStatusText.getResources().getString(R.string.settings_pro_status, new Object[] { proStatus });
            userIdLabel = ((BaseImpressumBinding) this).userIdText.getResources().getString(R.string.settings_footer_user_id, new Object[] { userInvitationCode });
            copyrightLabel = ((BaseImpressumBinding) this).copyrightText.getResources().getString(R.string.settings_copyright_year, new Object[] { Integer.valueOf(currentYear) });
        } else {
            appVersionLabel = null;
            buildLabel = null;
            proStatusLabel = null;
            userIdLabel = null;
            copyrightLabel = null;
            supportEmail = null;
        }
        if ((0x9L & mDirtyFlags) != 0x0L) {
            TextBindingAdapter.setText(((BaseImpressumBinding) this).appVersionText, appVersionLabel);
            TextBindingAdapter.setText(((BaseImpressumBinding) this).buildText, buildLabel);
            TextBindingAdapter.setText(((BaseImpressumBinding) this).copyrightText, copyrightLabel);
            TextBindingAdapter.setText(((BaseImpressumBinding) this).userIdText, userIdLabel);
            TextBindingAdapter.setText(((BaseImpressumBinding) this).proStatusText, proStatusLabel);
            // The support email is shown as it is, without a format string.
            TextBindingAdapter.setText(((BaseImpressumBinding) this).supportEmailText, supportEmail);
        }
        // Runs only after a full invalidation. The support email text gets the footer callback
        // (index 1) and the copy view gets the copy callback (index 2).
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            ((BaseImpressumBinding) this).copyView.setOnClickListener(this.mCallback14);
            ((BaseImpressumBinding) this).supportEmailText.setOnClickListener(this.mCallback13);
            ViewExtensionsKt.setUnderlined(((BaseImpressumBinding) this).supportEmailText);
        }
    }

    @Override
    public void onItemSelected(final int callbackId) {
        // Index 1 invokes the footer action and index 2 the copy action. Any other index, or a
        // null action, does nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                final Function0<Unit> onCopyAction = this.onCopyAction;
                if (onCopyAction != null) {
                    onCopyAction.invoke();
                }
            }
        }
        else {
            final Function0<Unit> onFooterAction = this.onFooterAction;
            if (onFooterAction != null) {
                onFooterAction.invoke();
            }
        }
    }
}
