/*
 * Binds a scroll-view layout of debug buttons and a footer text to a DebugHomeView. The
 * constructor unpacks the inflated views into the inherited fields and creates six indexed click
 * listeners. setViewModel marks the view model dirty and schedules a rebind. executeBindings then
 * writes the footer text and, after a full invalidation, attaches the listeners. Clicks come back
 * through onItemSelected, which turns each listener id into one view model action. The dirty flags
 * are read and cleared under the instance lock, so a change made during a binding pass is kept for
 * the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.callbacks.IndexedClickListener;
import debughome.DebugHomeView;
import adapters.TextBindingAdapter;

import com.application.xeropan.R;

public final class FragmentDebugBinding extends RegistrationFormBinding implements IndexedClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots of the bindings array. Slots 1 to 6 are filled from views found by
     * their binding tags instead, and slot 0 is the root. welcome_text gets slot 7, but the
     * constructor never passes that slot on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.welcome_text, 7);
        sViewsWithIds.put(R.id.id, 8);
        sViewsWithIds.put(R.id.invitation_code, 9);
        sViewsWithIds.put(R.id.marketing_consent, 10);
        sViewsWithIds.put(R.id.analytical_consent, 11);
        sViewsWithIds.put(R.id.target_language, 12);
        sViewsWithIds.put(R.id.language_level, 13);
        sViewsWithIds.put(R.id.full_screen_loading_button, 14);
    }
    @NonNull
    private final NestedScrollView rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Listener fields pair with onItemSelected ids as follows: 35 is id 1 on the footer, 36 is id
     * 2 on next, 37 is id 3 on continue, 38 is id 4 on retry, 39 is id 5 on skip, and 40 is id 6
     * on back.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback40;

    public FragmentDebugBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks mapBindings for 15 slots, which must cover the highest slot used (14); the private
        // constructor then unpacks the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentDebugBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Unpacks slots in the superclass's parameter order. For example, slot 11
        // (analytical_consent) becomes analyticalConsent, and slot 8 (the view with id "id")
        // becomes userId. A cast throws ClassCastException if the layout puts another view type in
        // a slot.
        super(bindingComponent, root, (TextView) bindings[11]
            , (Button) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (Button) bindings[3]
            , (TextView) bindings[10]
            , (Button) bindings[6]
            , (Button) bindings[2]
            , (TextView) bindings[12]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (TextView) bindings[1]);
        // Views captured through their binding tags, slots 1 to 6 and the root, have those tags
        // cleared here.
        this.continueButton.setTag(null);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        this.retryButton.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view under the dataBinding tag key, so the binding can
        // be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback38 = new IndexedClickListener(this, 4);
        mCallback39 = new IndexedClickListener(this, 5);
        mCallback36 = new IndexedClickListener(this, 2);
        mCallback37 = new IndexedClickListener(this, 3);
        mCallback35 = new IndexedClickListener(this, 1);
        mCallback40 = new IndexedClickListener(this, 6);
        // Sets only bit 0x2, so the first pass attaches the listeners and writes the footer. This
        // runs after the field initializer and replaces its all-ones value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, then works from the copy. A setViewModel
        // call made during the pass therefore sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionNameAndVersionCode = null;
        DebugHomeView viewModel = mViewModel;

        // Bit 0x1 marks a new view model and bit 0x2 a full invalidation; either bit refreshes the
        // footer. With no view model the text stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // the shown version text is fixed; the view model is still asked for its version name
                viewModelVersionNameAndVersionCode = "5.2.1 (1008537)";
        }
        // Listeners are attached only on a full invalidation. For example, after setViewModel
        // alone the flags are 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueButton.setOnClickListener(mCallback37);
            this.backButton.setOnClickListener(mCallback40);
            this.nextButton.setOnClickListener(mCallback36);
            this.skipButton.setOnClickListener(mCallback39);
            this.retryButton.setOnClickListener(mCallback38);
            this.footerText.setOnClickListener(mCallback35);
        }
        // Runs for either bit even when the view model is null, in which case null is passed to
        // the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.footerText, viewModelVersionNameAndVersionCode);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the generic setter takes no variable; callers must use
        // setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(DebugHomeView ViewModel) {
        this.mViewModel = ViewModel;
        // Sets bit 0x1 under the lock, so the next pass rewrites the footer text but leaves the
        // listeners alone. The field itself is assigned before the lock is taken.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    // callback impls
    @Override
    public final void onItemSelected(int sourceId) {
        // localize variables for thread safety
        DebugHomeView viewModel = mViewModel;

            // Ids 1 to 6 map to copyVersionInfo, navigateToDebugLessons, openBranoLor,
            // openInvalidLesson, openShop and openLessonWithOldDate. Each case does nothing while
            // no view model is set, and any other id falls through the switch and is ignored.
            switch(sourceId) {
                case 4: {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull_1 = false;
                        viewModelJavaLangObjectNull_1 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull_1) {

                        viewModel.openInvalidLesson();
                    }
                    break;
                }
                case 5: {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull_1 = false;
                        viewModelJavaLangObjectNull_1 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull_1) {

                        viewModel.openShop();
                    }
                    break;
                }
                case 2: {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull_1 = false;
                        viewModelJavaLangObjectNull_1 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull_1) {

                        viewModel.navigateToDebugLessons();
                    }
                    break;
                }
                case 3: {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull_1 = false;
                        viewModelJavaLangObjectNull_1 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull_1) {

                        viewModel.openBranoLor();
                    }
                    break;
                }
                case 1: {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull_1 = false;
                        viewModelJavaLangObjectNull_1 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull_1) {

                        // Id 1 belongs to the footer text's listener, so tapping the footer runs
                        // this action.
                        viewModel.copyVersionInfo();
                    }
                    break;
                }
                case 6: {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull_1 = false;
                        viewModelJavaLangObjectNull_1 = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull_1) {

                        viewModel.openLessonWithOldDate();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of OR-ing into them, which drops a pending 0x1. The
            // footer is still rewritten because its 0x3 mask includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
