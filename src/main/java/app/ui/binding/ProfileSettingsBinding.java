/*
 * Binds a settings screen of five included setting rows and four included dividers to a
 * SettingsScreen.SettingsState and a ShopViewModel. Setters and field-change callbacks record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of
 * those bits, gives list items 0 to 4 and the shared divider model to the rows and dividers, and
 * attaches the row click listeners on a full rebind. A tap on a row comes back through
 * IndexedClickListener to onItemSelected, which reads the current state and actions at that moment
 * and passes the matching item to showPaymentMethod. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to every included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.IndexedClickListener;
import com.application.xeropan.R;
import app.settings2.DividerItem;
import app.settings2.SettingItem;
import settings.SettingsScreen;
import shop.ShopViewModel;

import java.util.List;
import com.application.xeropan.BR;

public final class ProfileSettingsBinding extends SettingsListBindingBase implements IndexedClickListener.ItemClickCallback {

    /**
     * Include table for the root layout, filled in the static block, where slots 1 to 9 alternate
     * between settings-row and divider layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the header view id to binding slot 10 so mapBindings finds it by id; no data is bound
     * to it here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One click listener per setting row, each carrying the source id that onItemSelected switches
     * on: 62 carries 1, 63 carries 2, 64 carries 3, 65 carries 4 and 66 carries 5. They never
     * change, so executeBindings attaches them only on a full rebind.
     */
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback63;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits of pending work: 0x1 to 0x100 are set by onFieldChange for field ids 0 to 8, 0x200 for
     * a new settings state, 0x400 for new actions and 0x800 for a full rebind. The field starts as
     * all ones until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Also passes the owner to all nine included row and divider bindings, so they use the same
     * lifecycle as this screen.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        settingsItemOne.setLifecycleOwner(owner);
        dividerOne.setLifecycleOwner(owner);
        settingsItemTwo.setLifecycleOwner(owner);
        dividerThree.setLifecycleOwner(owner);
        settingsItemThree.setLifecycleOwner(owner);
        dividerFour.setLifecycleOwner(owner);
        settingsItemFour.setLifecycleOwner(owner);
        dividerTwo.setLifecycleOwner(owner);
        settingsItemFive.setLifecycleOwner(owner);
    }

    public ProfileSettingsBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated view once and fills an 11-slot array: slot 0 is the root
        // ConstraintLayout, 1 to 9 are the included bindings per sIncludes, and 10 is the header.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped once by the public constructor.
    private ProfileSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (DividerItemBinding) bindings[2], (DividerItemBinding) bindings[8], (DividerItemBinding) bindings[4], (DividerItemBinding) bindings[6], (SettingsItemBinding) bindings[9], (SettingsItemBinding) bindings[5], (SettingsItemBinding) bindings[3], (SettingsItemBinding) bindings[1], (SettingsItemBinding) bindings[7]);
        // Registers each included binding as contained in this one, so its rebinds are driven from
        // this binding's executeBindings.
        setContainedBinding(dividerOne);
        setContainedBinding(dividerTwo);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(dividerThree);
        setContainedBinding(dividerFour);
        setContainedBinding(settingsItemFive);
        setContainedBinding(settingsItemThree);
        setContainedBinding(settingsItemTwo);
        setContainedBinding(settingsItemOne);
        setContainedBinding(settingsItemFour);
        // Tags the root view with this binding so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        this.mCallback65 = new IndexedClickListener(this, 4);
        this.mCallback64 = new IndexedClickListener(this, 3);
        this.mCallback62 = new IndexedClickListener(this, 1);
        this.mCallback66 = new IndexedClickListener(this, 5);
        this.mCallback63 = new IndexedClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings binds everything, including the
        // click listeners.
        invalidateAll();
    }

    /**
     * Accepts any variable id. A non-null value that is not a SettingsState is rejected with
     * false. Null is accepted and clears the state, after which the next rebind gives all rows and
     * dividers null models.
     */
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        if (viewModel != null && !(viewModel instanceof SettingsScreen.SettingsState)) return false;
        this.settingsState = (SettingsScreen.SettingsState) viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    /**
     * Stores the actions object used by row taps. Its bit 0x400 is not part of the 0xa00 mask in
     * executeBindings, so a new value changes no view; onItemSelected reads this.actions at tap
     * time instead.
     */
    @Override
    public final void setSettings(ShopViewModel actions) {
        this.actions = actions;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    /**
     * Field ids 0 to 7 go to markDirtySlot0 to markDirtySlot7, and id 8 is handled inline; each
     * sets bit 1 shifted left by the id, so id 8 gives 0x100. Only change id 0 marks anything. Any
     * other change id, or a field id above 8, returns false and leaves the flags alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
            case 0:
                return markDirtySlot0(i);
            case 1:
                return markDirtySlot1(i);
            case 2:
                return markDirtySlot2(i);
            case 3:
                return markDirtySlot3(i);
            case 4:
                return markDirtySlot4(i);
            case 5:
                return markDirtySlot5(i);
            case 6:
                return markDirtySlot6(i);
            case 7:
                return markDirtySlot7(i);
            case 8:
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 0x1 for field id 0 when the change id is 0 and reports true, which tells the caller
     * a rebind is needed.
     */
    public final boolean markDirtySlot0(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Works like markDirtySlot0 for field id 1 and bit 0x2; the slot methods differ only in the
     * bit they set, up to markDirtySlot7 with 0x80.
     */
    public final boolean markDirtySlot1(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean markDirtySlot2(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean markDirtySlot3(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean markDirtySlot4(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    public final boolean markDirtySlot5(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    public final boolean markDirtySlot6(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    public final boolean markDirtySlot7(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    // Source ids 1..5 stand for the settings rows at list positions 0..4.
    @Override
    public final void onItemSelected(int position) {
        // Each case re-reads both fields instead of using values captured at bind time, so a tap
        // after setSettings or setVariable uses the newest objects. If either field is null, or
        // there is no items list, the tap does nothing.
        switch (position) {
            case 1: {
                SettingsScreen.SettingsState settingsState = this.settingsState;
                ShopViewModel actions = this.actions;
                if (actions != null && settingsState != null) {
                    List<SettingItem> items = settingsState.getItems();
                    if (items != null) {
                        // getFromList returns null for an index outside the list, so with a
                        // three-item list a tap on row four or five passes null to
                        // showPaymentMethod.
                        actions.showPaymentMethod((SettingItem) ViewDataBinding.getFromList(items, 0));
                    }
                }
                break;
            }
            case 2: {
                SettingsScreen.SettingsState settingsState = this.settingsState;
                ShopViewModel actions = this.actions;
                if (actions != null && settingsState != null) {
                    List<SettingItem> items = settingsState.getItems();
                    if (items != null) {
                        actions.showPaymentMethod((SettingItem) ViewDataBinding.getFromList(items, 1));
                    }
                }
                break;
            }
            case 3: {
                SettingsScreen.SettingsState settingsState = this.settingsState;
                ShopViewModel actions = this.actions;
                if (actions != null && settingsState != null) {
                    List<SettingItem> items = settingsState.getItems();
                    if (items != null) {
                        actions.showPaymentMethod((SettingItem) ViewDataBinding.getFromList(items, 2));
                    }
                }
                break;
            }
            case 4: {
                SettingsScreen.SettingsState settingsState = this.settingsState;
                ShopViewModel actions = this.actions;
                if (actions != null && settingsState != null) {
                    List<SettingItem> items = settingsState.getItems();
                    if (items != null) {
                        actions.showPaymentMethod((SettingItem) ViewDataBinding.getFromList(items, 3));
                    }
                }
                break;
            }
            case 5: {
                SettingsScreen.SettingsState settingsState = this.settingsState;
                ShopViewModel actions = this.actions;
                if (actions != null && settingsState != null) {
                    List<SettingItem> items = settingsState.getItems();
                    if (items != null) {
                        actions.showPaymentMethod((SettingItem) ViewDataBinding.getFromList(items, 4));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces the flags with 0x800 rather than ORing it in, which drops any field bits because a
     * full rebind recomputes everything. Each included binding is invalidated too, and one rebind
     * request then covers them all.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        settingsItemOne.invalidateAll();
        dividerOne.invalidateAll();
        settingsItemTwo.invalidateAll();
        dividerThree.invalidateAll();
        settingsItemThree.invalidateAll();
        dividerFour.invalidateAll();
        settingsItemFour.invalidateAll();
        dividerTwo.invalidateAll();
        settingsItemFive.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags or any included binding has work, checking
     * in a fixed order and stopping at the first hit. It returns false only when all ten bindings
     * are clean.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (settingsItemOne.hasPendingBindings()) {
            return true;
        }
        if (dividerOne.hasPendingBindings()) {
            return true;
        }
        if (settingsItemTwo.hasPendingBindings()) {
            return true;
        }
        if (dividerThree.hasPendingBindings()) {
            return true;
        }
        if (settingsItemThree.hasPendingBindings()) {
            return true;
        }
        if (dividerFour.hasPendingBindings()) {
            return true;
        }
        if (settingsItemFour.hasPendingBindings()) {
            return true;
        }
        if (dividerTwo.hasPendingBindings()) {
            return true;
        }
        if (settingsItemFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during binding sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsScreen.SettingsState settingsState = this.settingsState;
        DividerItem divider = null;
        // 0xa00 combines the state bit 0x200 and the full-rebind bit 0x800. For example, after
        // setVariable alone the flags are 0x200, so j is nonzero and every row and divider gets a
        // new model, while the listener block is skipped.
        long j = mDirtyFlags & 0xa00L;
        SettingItem firstItem;
        SettingItem secondItem;
        SettingItem thirdItem;
        SettingItem fourthItem;
        SettingItem fifthItem;
        if (j != 0L) {
            List<SettingItem> localItems;
            if (settingsState != null) {
                localItems = settingsState.getItems();
                divider = settingsState.getDivider();
            } else {
                divider = null;
                localItems = null;
            }
            if (localItems != null) {
                // List index i feeds row i+1. Items past the end of the list come back null, so a
                // two-item list leaves rows three to five with null models.
                fifthItem = (SettingItem) ViewDataBinding.getFromList(localItems, 4);
                firstItem = (SettingItem) ViewDataBinding.getFromList(localItems, 0);
                thirdItem = (SettingItem) ViewDataBinding.getFromList(localItems, 2);
                secondItem = (SettingItem) ViewDataBinding.getFromList(localItems, 1);
                fourthItem = (SettingItem) ViewDataBinding.getFromList(localItems, 3);
            } else {
                fourthItem = null;
                firstItem = null;
                thirdItem = null;
                secondItem = null;
                fifthItem = null;
            }
        } else {
            fifthItem = null;
            fourthItem = null;
            firstItem = null;
            thirdItem = null;
            secondItem = null;
        }
        if (j != 0L) {
            // All four dividers share the one divider model from the state, or null when there is
            // no state.
            dividerOne.setViewModel(divider);
            dividerTwo.setViewModel(divider);
            dividerThree.setViewModel(divider);
            dividerFour.setViewModel(divider);
            settingsItemFive.setViewModel(fifthItem);
            settingsItemThree.setViewModel(thirdItem);
            settingsItemTwo.setViewModel(secondItem);
            settingsItemOne.setViewModel(firstItem);
            settingsItemFour.setViewModel(fourthItem);
        }
        if ((mDirtyFlags & 0x800L) != 0L) {
            // Row one gets the listener for source id 1, and so on up to row five with id 5,
            // matching the list index that both onItemSelected and the model assignment above use
            // for that row.
            settingsItemFive.getRoot().setOnClickListener(this.mCallback66);
            settingsItemThree.getRoot().setOnClickListener(this.mCallback64);
            settingsItemTwo.getRoot().setOnClickListener(this.mCallback63);
            settingsItemOne.getRoot().setOnClickListener(this.mCallback62);
            settingsItemFour.getRoot().setOnClickListener(this.mCallback65);
        }
        // Runs the pending bindings of each included layout after its model has been set above, so
        // the children render the values just assigned.
        executeBindingsOn(settingsItemOne);
        executeBindingsOn(dividerOne);
        executeBindingsOn(settingsItemTwo);
        executeBindingsOn(dividerThree);
        executeBindingsOn(settingsItemThree);
        executeBindingsOn(dividerFour);
        executeBindingsOn(settingsItemFour);
        executeBindingsOn(dividerTwo);
        executeBindingsOn(settingsItemFive);
    }

    static {
        // The eleven slots match the count passed to mapBindings. All includes belong to root slot
        // 0 and take slots 1 to 9, with settings rows in odd slots and dividers in even slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = new String[]{"item_settings_list", "item_divider", "item_settings_list", "item_divider", "item_settings_list", "item_divider", "item_settings_list", "item_divider", "item_settings_list"};
        sIncludes.setIncludes(0, layouts, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.item_settings_list, R.layout.item_divider, R.layout.item_settings_list,
                        R.layout.item_divider, R.layout.item_settings_list, R.layout.item_divider, R.layout.item_settings_list,
                        R.layout.item_divider, R.layout.item_settings_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
    }
}
