/*
 * Binds the practice-expressions screen to a PracticeExpressionsViewModel. Three counter includes
 * show the active, passive and favourite counts read from its expression-statistics StateFlow, and
 * each counter gets a fixed CardState and a click action. The footer include receives the whole
 * view model. setViewModel, invalidateAll and onFieldChange OR bits into mDirtyFlags, and
 * executeBindings takes and clears them under the lock and rebinds only what its masks select.
 * Click actions are small Function0 holders that are cached in fields and pointed at the current
 * view model on each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.IndexedClickListener;
import app.expressions.ExpressionStatistics;
import app.practice.expressions.CardState;
import app.practice.expressions.PracticeExpressionsViewModel;

import com.application.xeropan.R;

import kotlin.jvm.functions.Function0;

public final class FragmentPracticeExpressionsBinding extends PracticeExpressionsBinding implements IndexedClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Each of the three handler fields is created on the first rebind that has a non-null view model
   * and is reused after that; only its target view model changes.
   */
  private ActiveExpressionsHandler mViewModelOnActiveExpressionsButtonClickedKotlinJvmFunctionsFunction0;

  private FavouriteExpressionsHandler mViewModelOnFavouriteExpressionsButtonClickedKotlinJvmFunctionsFunction0;

  private PassiveExpressionsHandler mViewModelOnPassiveExpressionsButtonClickedKotlinJvmFunctionsFunction0;

  /**
   * Starts all-set until invalidateAll writes 0x40. Bits: 0x1, 0x2 and 0x4 from onChangeFooter,
   * onChangeItemOne and onChangeItemThree, 0x8 statistics flow, 0x10 local id 4, 0x20 view model,
   * 0x40 full rebind.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Built once in the constructor with this binding as the item-click callback and index 1. It is
   * attached to the button only on a full rebind.
   */
  private final View.OnClickListener mCallback60;

  static {
    // Eleven slots: slot 1 includes the strength header as binding 3 and three counter layouts as
    // bindings 4 to 6. Ids 7 to 10 are plain views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
        new String[] {"practice_vocabulary_strength_header", "practice_expression_counter", "practice_expression_counter", "practice_expression_counter"},
        new int[] {3, 4, 5, 6},
        new int[] {R.layout.practice_vocabulary_strength_header, R.layout.practice_expression_counter, R.layout.practice_expression_counter, R.layout.practice_expression_counter});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vocabulary_strength_title, 7);
    sViewsWithIds.put(R.id.vocabulary_title, 8);
    sViewsWithIds.put(R.id.categories_title, 9);
    sViewsWithIds.put(R.id.category_items, 10);
  }

  public FragmentPracticeExpressionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // The view bindings are looked up once and shared by all fields.
  private FragmentPracticeExpressionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The counters are mapped by binding index: itemOne is 4, itemTwo is 5 and itemThree is 6, in
    // the include order.
    super(bindingComponent, root
        , (RecyclerView) bindings[10]
        , (TickerContentBinding) bindings[4]
        , (TickerContentBinding) bindings[6]
        , (TickerContentBinding) bindings[5]
        , (ImageButton) bindings[2]
        , (NestedScrollView) bindings[0]
        , (LottieTickerBinding) bindings[3]
        );
    setContainedBinding(this.itemOne);
    setContainedBinding(this.itemThree);
    setContainedBinding(this.itemTwo);
    this.button.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.scroll.setTag(null);
    setContainedBinding(this.footer);
    setRootTag(root);
    // Assigned before invalidateAll, because the 0x40 pass that attaches it to the button reads
    // this field.
    mCallback60 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Pending bits are overwritten with 0x40, which every mask in executeBindings contains.
        mDirtyFlags = 0x40L;
    }
    // Each include keeps its own dirty state, so all four are invalidated here.
    footer.invalidateAll();
    itemOne.invalidateAll();
    itemTwo.invalidateAll();
    itemThree.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    if (itemOne.hasPendingBindings()) {
        return true;
    }
    if (itemTwo.hasPendingBindings()) {
        return true;
    }
    if (itemThree.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is rejected; only setViewModel updates mViewModel.
    return false;
  }

  @Override
  public final void setViewModel(@Nullable PracticeExpressionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // 0x20 falls in masks 0x68 and 0x60 but not in 0x40. So a new view model refreshes the
        // counts, click actions and footer, and the CardState values and button listener stay as
        // they were.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
    itemOne.setLifecycleOwner(lifecycleOwner);
    itemTwo.setLifecycleOwner(lifecycleOwner);
    itemThree.setLifecycleOwner(lifecycleOwner);
  }

  // A field id of 0 means that any property of the observed object changed.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 3, the statistics flow registered in executeBindings, sets a bit (0x8) that a rebind
    // mask tests. Ids 0, 1, 2 and 4 set 0x1, 0x2, 0x4 and 0x10, which only make hasPendingBindings
    // true.
    switch (localFieldId) {
      case 0 :
        return onChangeFooter(fieldId);
      case 1 :
        return onChangeItemOne(fieldId);
      case 2 :
        return onChangeItemThree(fieldId);
      case 3 :
        return onChangeViewModelStrength(fieldId);
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onChangeFooter(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemOne(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemThree(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStrength(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared as one step, so a change arriving during the pass schedules another pass
      // rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The counts default to 0, so with no view model, flow or value each counter shows "0".
    String viewModelPassiveExpressionsCountToString = null;
    String viewModelFavouriteExpressionsCountToString = null;
    PracticeExpressionsViewModel viewModel = mViewModel;
    String viewModelActiveExpressionsCountToString = null;
    int viewModelPassiveExpressionsCount = 0;
    int viewModelActiveExpressionsCount = 0;
    int viewModelFavouriteExpressionsCount = 0;
    ExpressionStatistics viewModelExpressionStatistics = null;
    kotlinx.coroutines.flow.StateFlow<ExpressionStatistics> viewModelExpressionStatistics1 = null;
    ActiveExpressionsHandler viewModelOnActiveExpressionsButtonClicked = null;
    FavouriteExpressionsHandler viewModelOnFavouriteExpressionsButtonClicked = null;
    PassiveExpressionsHandler viewModelOnPassiveExpressionsButtonClicked = null;

    // 0x68 means a full rebind, a new view model or a statistics emission. For example, an
    // emission sets only 0x8: the handler block, which needs 0x60, is skipped and only the counter
    // texts change.
    if ((dirtyFlags & 0x68L) != 0) {

            // A null view model leaves all three handlers null, so the counters get null click
            // actions below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // The cached holder is reused, or created once; setValue then retargets it to the
                // current view model.
                viewModelOnPassiveExpressionsButtonClicked = mViewModelOnPassiveExpressionsButtonClickedKotlinJvmFunctionsFunction0;
                if (viewModelOnPassiveExpressionsButtonClicked == null) {
                    viewModelOnPassiveExpressionsButtonClicked = new PassiveExpressionsHandler();
                    mViewModelOnPassiveExpressionsButtonClickedKotlinJvmFunctionsFunction0 = viewModelOnPassiveExpressionsButtonClicked;
                }
                viewModelOnPassiveExpressionsButtonClicked.setValue(viewModel);

                viewModelOnActiveExpressionsButtonClicked = mViewModelOnActiveExpressionsButtonClickedKotlinJvmFunctionsFunction0;
                if (viewModelOnActiveExpressionsButtonClicked == null) {
                    viewModelOnActiveExpressionsButtonClicked = new ActiveExpressionsHandler();
                    mViewModelOnActiveExpressionsButtonClickedKotlinJvmFunctionsFunction0 = viewModelOnActiveExpressionsButtonClicked;
                }
                viewModelOnActiveExpressionsButtonClicked.setValue(viewModel);

                viewModelOnFavouriteExpressionsButtonClicked = mViewModelOnFavouriteExpressionsButtonClickedKotlinJvmFunctionsFunction0;
                if (viewModelOnFavouriteExpressionsButtonClicked == null) {
                    viewModelOnFavouriteExpressionsButtonClicked = new FavouriteExpressionsHandler();
                    mViewModelOnFavouriteExpressionsButtonClickedKotlinJvmFunctionsFunction0 = viewModelOnFavouriteExpressionsButtonClicked;
                }
                viewModelOnFavouriteExpressionsButtonClicked.setValue(viewModel);
            }

            // Read on every 0x68 pass, not only on emissions, so a new view model's flow replaces
            // the old one under local id 3.
            viewModelExpressionStatistics1 = ((viewModel != null) ? viewModel.getExpressionStatistics() : null);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelExpressionStatistics1);

                if (viewModelExpressionStatistics1 != null) {
                    viewModelExpressionStatistics = viewModelExpressionStatistics1.getValue();
                }

                // Example: statistics with active 3, passive 5 and favourite 1 give itemOne "3",
                // itemTwo "5" and itemThree "1".
                if (viewModelExpressionStatistics != null) {
                    viewModelPassiveExpressionsCount = viewModelExpressionStatistics.getPassiveExpressionsCount();
                    viewModelActiveExpressionsCount = viewModelExpressionStatistics.getActiveExpressionsCount();
                    viewModelFavouriteExpressionsCount = viewModelExpressionStatistics.getFavouriteExpressionsCount();
                }

                viewModelPassiveExpressionsCountToString = String.valueOf(viewModelPassiveExpressionsCount);
                viewModelActiveExpressionsCountToString = String.valueOf(viewModelActiveExpressionsCount);
                viewModelFavouriteExpressionsCountToString = String.valueOf(viewModelFavouriteExpressionsCount);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // The pairing is itemOne active, itemTwo passive, itemThree favourite; the same pairing
        // holds for click actions and CardState.
        this.itemOne.setContentText(viewModelActiveExpressionsCountToString);
        this.itemThree.setContentText(viewModelFavouriteExpressionsCountToString);
        this.itemTwo.setContentText(viewModelPassiveExpressionsCountToString);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        this.itemOne.setOnClickAction(viewModelOnActiveExpressionsButtonClicked);
        this.itemThree.setOnClickAction(viewModelOnFavouriteExpressionsButtonClicked);
        this.itemTwo.setOnClickAction(viewModelOnPassiveExpressionsButtonClicked);
        // The footer takes the whole view model, so a statistics emission alone does not rebind
        // it.
        this.footer.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // The CardState constants and the button listener do not depend on the view model, so they
        // are set only on a full rebind.
        this.itemOne.setViewModel(CardState.ACTIVE);
        this.itemThree.setViewModel(CardState.FAVOURITE);
        this.itemTwo.setViewModel(CardState.PASSIVE);
        this.button.setOnClickListener(mCallback60);
    }
    // The includes bind last, after receiving their new inputs in this pass.
    executeBindingsOn(footer);
    executeBindingsOn(itemOne);
    executeBindingsOn(itemTwo);
    executeBindingsOn(itemThree);
  }
  /**
   * Click action for itemTwo. invoke calls hideTooltip on the view model given to setValue, so
   * setValue must run first or invoke throws NullPointerException.
   */
  public static final class PassiveExpressionsHandler implements Function0 {
    private PracticeExpressionsViewModel value;
    public final PassiveExpressionsHandler setValue(PracticeExpressionsViewModel value) {
      this.value = value;
      return this;
    }
    @Override
    public final Object invoke() {
      this.value.hideTooltip();
      return null;
    }
  }
  /**
   * Click action for itemOne: invoke calls refreshStatistics on the view model given to setValue.
   */
  public static final class ActiveExpressionsHandler implements Function0 {
    private PracticeExpressionsViewModel value;
    public final ActiveExpressionsHandler setValue(PracticeExpressionsViewModel value) {
      this.value = value;
      return this;
    }
    @Override
    public final Object invoke() {
      this.value.refreshStatistics();
      return null;
    }
  }
  /**
   * Click action for itemThree: invoke calls showTooltip on the view model given to setValue.
   */
  public static final class FavouriteExpressionsHandler implements Function0 {
    private PracticeExpressionsViewModel value;
    public final FavouriteExpressionsHandler setValue(PracticeExpressionsViewModel value) {
      this.value = value;
      return this;
    }
    @Override
    public final Object invoke() {
      this.value.showTooltip();
      return null;
    }
  }
  @Override
  public final void onItemSelected(int callbackArg_0) {
    PracticeExpressionsViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.dismissOverlay();
    }
  }
}
