/*
 * Binds the image descriptor screen: a title and an included flash card summary come from one view
 * model, and the answers grid's visibility follows a result held by a shared lesson view model.
 * Both models expose StateFlows, and executeBindings registers each flow against a local field id,
 * so an emission comes back through onFieldChange, sets a dirty bit and requests a rebind. Each
 * branch of executeBindings is keyed on a mask of those bits, so a change to one flow rereads only
 * its own value. The included binding is invalidated, queried, given the lifecycle owner and
 * executed together with this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;

public final class FragmentImageDescriptorBinding extends FlashcardScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the flash card layout is included inside the view at slot 3 (the
        // flashcard container), and its binding fills slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"flash_card"},
            new int[] {5},
            new int[] {R.layout.flash_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom background and the answers grid are located by id; the other views are
        // found through their binding tags.
        sViewsWithIds.put(R.id.bottom_bg, 4);
        sViewsWithIds.put(R.id.answers_recycler_view, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * Bits 0x1 to 0x8 are local fields 0 to 3 (flows register on 1, 2 and 3), 0x10 is a new view
     * model, 0x20 a new shared view model and 0x40 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageDescriptorBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentImageDescriptorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (LessonSummaryBinding) bindings[5]
            , (com.belriria.student.util.view.FlashcardContainer) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        // Registers the included flash card binding as a child of this one.
        setContainedBinding(this.content);
        this.flashcardContainer.setTag(null);
        this.titleText.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 50 routes to setViewModel and id 35 to setSharedViewModel, and those setters send the
        // same ids to notifyPropertyChanged. Any other id returns false.
        if (50 == variableId) {
            setViewModel((imagedescriptor.ImageDescriptorViewModel) variable);
        }
        else if (35 == variableId) {
            setSharedViewModel((app.lesson2.LessonSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(imagedescriptor.ImageDescriptorViewModel FlashcardViewModel) {
        this.viewModel = FlashcardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setSharedViewModel(app.lesson2.LessonSharedViewModel ReviewViewModel) {
        this.sharedViewModel = ReviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding on the same lifecycle as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlashcardContainer(fieldId);
            case 1 :
                return onChangeTitleData(fieldId);
            case 2 :
                return onChangeAnswersList(fieldId);
            case 3 :
                // Local field 3 is the image options flow; its emission sets 0x8, which the 0x58
                // mask in executeBindings picks up.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeFlashcardContainer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAnswersList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        imagedescriptor.ImageDescriptorViewModel flashcardViewModel = this.viewModel;
        flashcard.FlashCardModel flashcardViewModelGetImageOptionsValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> flashcardViewModelTitle = null;
        java.lang.String flashcardViewModelTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<app.model.Result<app.injection.LessonContent2>> reviewViewModelDataState = null;
        app.model.Result<app.injection.LessonContent2> reviewViewModelDataStateGetValue = null;
        app.lesson2.LessonSharedViewModel reviewViewModel = this.sharedViewModel;
        kotlinx.coroutines.flow.StateFlow<flashcard.FlashCardModel> flashcardViewModelImageOptions = null;

        // 0x5a is the union of the two view model masks, so the inner checks run only when the
        // view model, its title or its image options changed, or after invalidateAll.
        if ((dirtyFlags & 0x5aL) != 0) {

            // 0x52 covers invalidate, a new view model or a title emission (bit 0x2). For example,
            // a title emission gives 0x02 & 0x52 = 0x02, so only the title is reread and the image
            // options and data state branches are skipped.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (flashcardViewModel != null) {
                        flashcardViewModelTitle = flashcardViewModel.getTitle();
                    }
                    // Registering a null flow drops any earlier registration on field 1, so a
                    // removed view model stops feeding title updates.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flashcardViewModelTitle);

                    if (flashcardViewModelTitle != null) {
                        flashcardViewModelTitleGetValue = flashcardViewModelTitle.getValue();
                    }
            }
            // 0x58 covers invalidate, a new view model or an image options emission on field 3.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (flashcardViewModel != null) {
                        flashcardViewModelImageOptions = flashcardViewModel.getImageOptions();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flashcardViewModelImageOptions);

                    if (flashcardViewModelImageOptions != null) {
                        flashcardViewModelGetImageOptionsValue = flashcardViewModelImageOptions.getValue();
                    }
            }
        }

            // 0x64 covers invalidate, a new shared view model or a data state emission on field 2
            // (bit 0x4). It sits outside the 0x5a block because it depends only on the shared view
            // model.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (reviewViewModel != null) {
                        reviewViewModelDataState = reviewViewModel.getDataState();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, reviewViewModelDataState);

                    if (reviewViewModelDataState != null) {
                        reviewViewModelDataStateGetValue = reviewViewModelDataState.getValue();
                    }
            }
        if ((dirtyFlags & 0x64L) != 0) {
            // When the shared view model or its flow is missing, a null result is passed on as is.
            app.ui.bindings.ViewExtensionsKt.setVisibilityFromResult(this.answersGrid, reviewViewModelDataStateGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Setting the summary on the included binding only schedules its work;
            // executeBindingsOn at the end applies it in this same pass.
            this.content.setSummary(flashcardViewModelGetImageOptionsValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, flashcardViewModelTitleGetValue);
        }
        executeBindingsOn(content);
    }
}
