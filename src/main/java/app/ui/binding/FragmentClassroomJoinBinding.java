/*
 * Binds the classroom-join form views to a ClassroomJoinViewModel. The constructor maps the
 * inflated views into twelve binding slots, six of which are included layouts, and then marks
 * everything dirty. setItem and the StateFlow emissions routed through onFieldChange OR bits into
 * mDirtyFlags, and invalidateAll resets it to 0x2000. executeBindings later takes and clears those
 * bits under the same lock, re-reads only the flows whose bits are set, pushes their values into
 * the included bindings and then runs them. Static texts, styles and input limits are applied only
 * on a pass that carries bit 0x2000, and two button clicks call back into the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.ActionFunction;
import app.model.ButtonStyle;
import app.ui.bindings.ViewExtensionsKt;
import classroom.join.ClassroomJoinViewModel;
import com.application.xeropan.R;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ActionFunction.Action so that this binding can be handed to ActionFunction as its
 * Action; the view fields it fills, such as leftIcon and centerBadge, are declared by
 * ItemDetailBinding.
 */
public final class FragmentClassroomJoinBinding extends ItemDetailBinding implements ActionFunction.Action {

    /**
     * The twelve slots match the twelve entries that mapBindings fills: 0 and 1 are the two
     * ConstraintLayouts, 2 is a bound TextView, 3 to 8 are the included layouts and 9 to 11 are
     * views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each name is paired by position with a slot and a layout id: slots 3 and 4 get
        // validation_input, 5 and 6 get titled_checkbox, and 7 and 8 get loading_button, all
        // inside the view in slot 1.
        String[] includeNames = {"validation_input", "validation_input", "titled_checkbox", "titled_checkbox", "loading_button",
                "loading_button"};
        a(INCLUDES, 
            1,
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.validation_input, R.layout.validation_input, R.layout.titled_checkbox, R.layout.titled_checkbox, R.layout.loading_button, R.layout.loading_button},
            includeNames
        );
        // Maps view ids to the slots mapBindings stores them in, 9, 10 and 11, so that the
        // superclass can receive them as fields.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.drag_handle_view, 9);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 10);
        VIEWS_WITH_IDS.put(R.id.description, 11);
    }

    /**
     * Click listener that the constant pass gives to leftBadge; it is built once in the
     * constructor, with this binding as its Action.
     */
    private final Function0 callback;

    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    /**
     * Bit set of pending work, guarded by synchronized(this): bits 0x1 to 0x800 follow
     * onFieldChange indexes 0 to 11, 0x1000 means setItem ran, and 0x2000 means invalidateAll ran.
     */
    private long mDirtyFlags;

    /**
     * Cached listener that is reused across passes; executeBindings points it at the current item
     * instead of allocating a new one each time.
     */
    private SkipButtonClickAction skipButtonClickAction;

    public FragmentClassroomJoinBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-element slot array that the private
        // constructor casts from.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentClassroomJoinBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass receives the included bindings and TextViews in its own parameter order,
        // so the slot indexes here must follow that order, not slot order.
        super(
            dataBindingComponent,
            root, (ItemEditFieldBinding) bindings[3], (TextView) bindings[11], (LottieTextBinding) bindings[7], (ItemEditFieldBinding) bindings[4], (TitledCheckboxBinding) bindings[6], (LottieTextBinding) bindings[8], (TitledCheckboxBinding) bindings[5], (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Registering the included bindings as contained makes their rebind requests go through
        // this binding.
        setContainedBinding(this.leftIcon);
        setContainedBinding(this.leftBadge);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so no binding tag is left on
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.centerIcon);
        setContainedBinding(this.centerBadge);
        setContainedBinding(this.rightBadge);
        setContainedBinding(this.rightIcon);
        this.subtitleView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        this.callback = new ActionFunction(this, 1);
        // Marks every value dirty and schedules the first executeBindings, which is also the pass
        // that applies the constant texts.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftIcon.setLifecycleOwner(lifecycleOwner);
        this.centerIcon.setLifecycleOwner(lifecycleOwner);
        this.rightIcon.setLifecycleOwner(lifecycleOwner);
        this.centerBadge.setLifecycleOwner(lifecycleOwner);
        this.leftBadge.setLifecycleOwner(lifecycleOwner);
        this.rightBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) { return false; }

    @Override
    public final void setItem(@Nullable ClassroomJoinViewModel classroomJoinViewModel) {
        this.item = classroomJoinViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and zeroes them under the lock, so a bit that another
        // thread sets during the pass stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClassroomJoinViewModel item = this.item;
        SkipButtonClickAction skipButtonClickAction;
        Boolean binder;
        boolean setupVisible;
        Boolean loading;
        Boolean keyboardVisible;
        Boolean subtitleVisible;
        boolean subtitleVisibleVal;
        // 0x3876 is the union of every per-value mask below. When none of those bits is set, the
        // else branch leaves all locals at null or false; each setter below is gated by the same
        // mask, so these defaults are never pushed. Example: with only 0x10 set (the index-4 flow
        // emitted), only the 0x3010 block runs, followed only by centerBadge.setChecked.
        if ((dirtyFlags & 0x3876L) != 0L) {
            // The skip listener is rebuilt only when the item changed or everything was
            // invalidated; with a null item it becomes null, and that null then replaces
            // rightBadge's listener.
            if ((dirtyFlags & 0x3000L) != 0L && item != null) {
                skipButtonClickAction = this.skipButtonClickAction;
                if (skipButtonClickAction == null) {
                    skipButtonClickAction = new SkipButtonClickAction();
                    this.skipButtonClickAction = skipButtonClickAction;
                }
                skipButtonClickAction.withViewModel(item);
            } else {
                skipButtonClickAction = null;
            }
            // Each block below follows one pattern: read a flow from the item (null when there is
            // no item), register it under the onFieldChange index whose bit is in the block's
            // mask, which replaces any earlier registration at that index, then read its current
            // value.
            if ((dirtyFlags & 0x3002L) != 0L) {
                StateFlow<Boolean> joinEnabled;
                if (item != null) {
                    joinEnabled = item.isJoinEnabled();
                } else {
                    joinEnabled = null;
                }
                // Index 1 must match case 1 of onFieldChange, which sets 0x2, so that a new
                // isJoinEnabled value brings this block back; passing null drops the earlier
                // registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, joinEnabled);
                if (joinEnabled != null) {
                    binder = joinEnabled.getValue();
                } else {
                    binder = null;
                }
            } else {
                binder = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                StateFlow<Boolean> submitting;
                if (item != null) {
                    submitting = item.isSubmitting();
                } else {
                    submitting = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, submitting);
                // safeUnbox turns a null flow or a null value into false, so setVisible receives
                // false whenever no item is set.
                setupVisible = ViewDataBinding.safeUnbox(submitting != null ? submitting.getValue() : null);
            } else {
                setupVisible = false;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                StateFlow<Boolean> loadingFlow;
                if (item != null) {
                    loadingFlow = item.isLoading();
                } else {
                    loadingFlow = null;
                }
                // Index 4 ties emissions to case 4 of onFieldChange, which sets 0x10.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow);
                if (loadingFlow != null) {
                    loading = loadingFlow.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                StateFlow<Boolean> keyboardVisibleFlow;
                if (item != null) {
                    keyboardVisibleFlow = item.isKeyboardVisible();
                } else {
                    keyboardVisibleFlow = null;
                }
                // Index 5 ties emissions to case 5, which sets 0x20.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, keyboardVisibleFlow);
                if (keyboardVisibleFlow != null) {
                    keyboardVisible = keyboardVisibleFlow.getValue();
                } else {
                    keyboardVisible = null;
                }
            } else {
                keyboardVisible = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                StateFlow<Boolean> classFound;
                if (item != null) {
                    classFound = item.isClassFound();
                } else {
                    classFound = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, classFound);
                if (classFound != null) {
                    subtitleVisible = classFound.getValue();
                } else {
                    subtitleVisible = null;
                }
            } else {
                subtitleVisible = null;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                StateFlow<Boolean> setupVisibleFlow;
                if (item != null) {
                    setupVisibleFlow = item.isSetupVisible();
                } else {
                    setupVisibleFlow = null;
                }
                // Index 11 has no helper method: case 11 of onFieldChange sets 0x800 itself.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, setupVisibleFlow);
                subtitleVisibleVal = ViewDataBinding.safeUnbox(setupVisibleFlow != null ? setupVisibleFlow.getValue() : null);
            } else {
                subtitleVisibleVal = false;
            }
        } else {
            skipButtonClickAction = null;
            binder = null;
            loading = null;
            keyboardVisible = null;
            subtitleVisible = null;
            subtitleVisibleVal = false;
            setupVisible = false;
        }
        // Constant values, bound only on the first pass
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.leftIcon.setRequired(Boolean.TRUE);
            this.leftIcon.setPlaceholder(this.getRoot().getResources().getString(R.string.classroom_join_code_input_hint));
            this.leftIcon.setMaxLength(4096);
            this.leftIcon.setInputType(6);
            this.leftIcon.setLabel(this.getRoot().getResources().getString(R.string.classroom_join_dialog_input_title));
            this.leftBadge.setText(this.getRoot().getResources().getString(R.string.classroom_join_button_title));
            // leftBadge's click goes to callback, the ActionFunction built around this binding,
            // whose Action method is execute().
            this.leftBadge.setClickListener(this.callback);
            this.leftBadge.setActionHandler(ButtonStyle.PRIMARY);
            this.centerIcon.setTitle(this.getRoot().getResources().getString(R.string.classroom_join_name_description));
            this.centerIcon.setRequired(Boolean.TRUE);
            this.centerIcon.setPlaceholder(this.getRoot().getResources().getString(R.string.classroom_join_name_input_hint));
            this.centerIcon.setMaxLength(8192);
            this.centerIcon.setInputType(50);
            this.centerIcon.setLabel(this.getRoot().getResources().getString(R.string.name_input_title));
            this.centerBadge.setLabel(this.getRoot().getResources().getString(R.string.classroom_privacy_policy));
            this.rightBadge.setEnabled(Boolean.TRUE);
            this.rightBadge.setLoading(Boolean.FALSE);
            this.rightBadge.setText(this.getRoot().getResources().getString(R.string.classroom_join_skip_button_label));
            this.rightBadge.setActionHandler(ButtonStyle.SECONDARY);
            this.rightIcon.setLabel(this.getRoot().getResources().getString(R.string.classroom_terms));
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            // leftBadge's enabled state follows subtitleVisible, which holds the isClassFound
            // value; a null value is passed through as it is.
            this.leftBadge.setEnabled(subtitleVisible);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            this.leftBadge.setLoading(binder);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            // centerIcon's visibility follows isSetupVisible, which is held in subtitleVisibleVal.
            ViewExtensionsKt.setVisible(this.centerIcon.getRoot(), subtitleVisibleVal);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            this.centerBadge.setChecked(loading);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            // The isSubmitting value, held in setupVisible, drives three views at once:
            // centerBadge, rightIcon and subtitleView.
            ViewExtensionsKt.setVisible(this.centerBadge.getRoot(), setupVisible);
            ViewExtensionsKt.setVisible(this.rightIcon.getRoot(), setupVisible);
            ViewExtensionsKt.setVisible(this.subtitleView, setupVisible);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            // rightBadge gets the cached SkipButtonClickAction, whose invoke calls onJoinClicked
            // on the item.
            this.rightBadge.setClickListener(skipButtonClickAction);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            this.rightIcon.setChecked(keyboardVisible);
        }
        // The included bindings run last, so the values set on them above are applied in this same
        // pass.
        executeBindingsOn(this.leftIcon);
        executeBindingsOn(this.centerIcon);
        executeBindingsOn(this.rightIcon);
        executeBindingsOn(this.centerBadge);
        executeBindingsOn(this.leftBadge);
        executeBindingsOn(this.rightBadge);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.leftIcon.hasPendingBindings()) return true;
        if (this.centerIcon.hasPendingBindings()) return true;
        if (this.rightIcon.hasPendingBindings()) return true;
        if (this.centerBadge.hasPendingBindings()) return true;
        if (this.leftBadge.hasPendingBindings()) return true;
        if (this.rightBadge.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2000L;
        }
        this.leftIcon.invalidateAll();
        this.centerIcon.invalidateAll();
        this.rightIcon.invalidateAll();
        this.centerBadge.invalidateAll();
        this.leftBadge.invalidateAll();
        this.rightBadge.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int observableFieldIndex, Object observer, int fieldId) {
        boolean changed = false;
        switch(observableFieldIndex) {
            case 0: {
                LottieTextBinding binding = (LottieTextBinding) observer;
                return this.onSkipButtonChanged(fieldId);
            }
            case 1: {
                StateFlow flow = (StateFlow) observer;
                return this.onJoinCodeErrorChanged(fieldId);
            }
            case 2: {
                StateFlow flow = (StateFlow) observer;
                return this.onNameErrorChanged(fieldId);
            }
            case 3: {
                TitledCheckboxBinding binding = (TitledCheckboxBinding) observer;
                return this.onNameCheckboxChanged(fieldId);
            }
            case 4: {
                StateFlow flow = (StateFlow) observer;
                return this.onPrivacyEnabledChanged(fieldId);
            }
            case 5: {
                StateFlow flow = (StateFlow) observer;
                return this.onNameEnabledChanged(fieldId);
            }
            case 6: {
                StateFlow flow = (StateFlow) observer;
                return this.onEnabledStateChanged(fieldId);
            }
            case 7: {
                TitledCheckboxBinding binding = (TitledCheckboxBinding) observer;
                return this.onJoinButtonChanged(fieldId);
            }
            case 8: {
                ItemEditFieldBinding binding = (ItemEditFieldBinding) observer;
                return this.onPrivacyPolicyChanged(fieldId);
            }
            case 9: {
                ItemEditFieldBinding binding = (ItemEditFieldBinding) observer;
                return this.onJoinCodeInputChanged(fieldId);
            }
            case 10: {
                LottieTextBinding binding = (LottieTextBinding) observer;
                return this.onTermsChanged(fieldId);
            }
            case 11: {
                StateFlow flow = (StateFlow) observer;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void execute() {
        ClassroomJoinViewModel item = this.item;
        if (item != null) {
            item.onBackPressed();
        }
    }

    public final boolean onJoinCodeInputChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets 0x2, the bit tied to index 1; in executeBindings this re-reads isJoinEnabled and
     * updates leftBadge's loading state.
     */
    public final boolean onJoinCodeErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrivacyPolicyChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            changed = true;
        }

        return changed;
    }

    /**
     * Sets 0x1, the bit for index 0, and only on a whole-object change (fieldId 0).
     */
    public final boolean onSkipButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, the bit for index 6; this re-reads isClassFound and updates leftBadge's enabled
     * state.
     */
    public final boolean onEnabledStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onJoinButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets 0x10, the bit for index 4; this re-reads isLoading and updates centerBadge's checked
     * state.
     */
    public final boolean onPrivacyEnabledChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            changed = true;
        }

        return changed;
    }

    public final boolean onTermsChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            changed = true;
        }

        return changed;
    }

    public final boolean onNameCheckboxChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, the bit for index 5; this re-reads isKeyboardVisible and updates rightIcon's
     * checked state.
     */
    public final boolean onNameEnabledChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            changed = true;
        }

        return changed;
    }

    /**
     * Sets 0x4, the bit for index 2; this re-reads isSubmitting and updates the three views whose
     * visibility it drives.
     */
    public final boolean onNameErrorChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            changed = true;
        }

        return changed;
    }

    /**
     * Function0 that is set as rightBadge's click listener; invoke calls onJoinClicked on the view
     * model given by withViewModel and returns null. Invoking it before withViewModel throws
     * NullPointerException, because value is still null.
     */
    public static final class SkipButtonClickAction implements Function0 {
        private ClassroomJoinViewModel value;

        @Override
        public final Object invoke() {
            this.value.onJoinClicked();
            return null;
        }

        /**
         * Returns the same instance, so executeBindings can update the cached object in place.
         */
        public final FragmentClassroomJoinBinding.SkipButtonClickAction withViewModel(ClassroomJoinViewModel value) {
            this.value = value;
            return this;
        }
    }

    /** Registers included layouts in the order index, slots, layout ids, layout names. */
    private static void a(IncludedLayouts includes, int index, int[] indexes, int[] layoutIds, String[] layouts) {
        includes.setIncludes(index, layouts, indexes, layoutIds);
    }
}
