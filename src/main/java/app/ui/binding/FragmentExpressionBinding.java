/*
 * Binds the expression detail screen. The expression text, the translation text and a strength
 * icon on the separator come from a StateFlow of Expression read from the bound expression, while
 * the favourite and audio-player includes bind themselves. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, touches only the views whose inputs changed, and then runs the includes. The
 * bits are 0x1 for the audio include, 0x2 for the flow, 0x4 for the favourite include, 0x8 for the
 * expression variable and 0x10 for a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.belriria.student.model.learning.expression.Expression;

import app.ui.bindings.ViewExtensionsKt;
import app.di.expression.ExpressionViewModel;
import app.expression2.ExpressionItemViewModel;
import translation.ExpressionStrength;

public final class FragmentExpressionBinding extends ExpressionDetailBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots. Root slot 0 includes expression_favourite_view into slot 5, and the
    // container in slot 4 includes audio_player_view into slot 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"expression_favourite_view"}, new int[] {5}, new int[] {com.application.xeropan.R.layout.expression_favourite_view});
    sIncludes.setIncludes(4, new String[] {"audio_player_view"}, new int[] {6}, new int[] {com.application.xeropan.R.layout.audio_player_view});
    // With no id map, every view is located through its binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The constructor's invalidateAll replaces the initial -1 with the full-invalidation bit.
   */
  private long mDirtyFlags = -1L;
  public FragmentExpressionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentExpressionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: container is slot 4, expressionText slot 2,
    // separator slot 1 and translationText slot 3.
    super(bindingComponent, root, ((android.widget.FrameLayout) bindings[4])
    , ((AudioPlayerViewBinding) bindings[6])
    , ((android.widget.TextView) bindings[2])
    , ((IconButtonBinding) bindings[5])
    , ((android.view.View) bindings[1])
    , ((android.widget.TextView) bindings[3])
    );
    // Tags placed on the views during inflation are cleared once the views are mapped.
    this.container.setTag(null);
    setContainedBinding(this.audioPlayerView);
    this.expressionText.setTag(null);
    setContainedBinding(this.favouriteView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.separator.setTag(null);
    this.translationText.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
    // view.
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are snapshotted and cleared atomically, so a change that arrives during the bind
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExpressionViewModel expression = this.expression;
    java.lang.String expressionExpression = null;
    // The mask 0x1a covers the flow (0x2), the variable (0x8) and full invalidation (0x10). For
    // example, setExpression sets 0x8, and 0x8 & 0x1a is nonzero, so the texts are rebound. An
    // audio-include change (0x1) gives 0 and rebinds only the includes.
    long expressionDirtyFlags = dirtyFlags & 0x1aL;
    java.lang.String expressionTranslatedExpression;
    ExpressionStrength expressionExpressionStatus;

    if (expressionDirtyFlags != 0) {
        kotlinx.coroutines.flow.StateFlow<Expression> expressionExpressionFlow;
        if (expression != null) {
            expressionExpressionFlow = expression.getExpression();
        } else {
            expressionExpressionFlow = null;
        }
        // Re-registers local field 1 on the current flow, so that its emissions call
        // onFieldChange. A null flow clears the registration.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, expressionExpressionFlow);
        Expression expressionValue;
        if (expressionExpressionFlow != null) {
            expressionValue = expressionExpressionFlow.getValue();
        } else {
            expressionValue = null;
        }
        // If there is no model or no value, all three bound values stay null, so the texts and the
        // icon are reset to null.
        if (expressionValue != null) {
            expressionExpressionStatus = expressionValue.getStatus();
            expressionTranslatedExpression = expressionValue.getTranslatedExpression();
            expressionExpression = expressionValue.getExpression();
        } else {
            expressionExpressionStatus = null;
            expressionTranslatedExpression = null;
        }
    } else {
        expressionExpressionStatus = null;
        expressionTranslatedExpression = null;
    }
    if (expressionDirtyFlags != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressionText, expressionExpression);
        ViewExtensionsKt.setExpressionStrengthIcon(this.separator, expressionExpressionStatus);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translationText, expressionTranslatedExpression);
    }
    // The includes run their own dirty checks on every pass, even when this binding's own bits are
    // zero.
    executeBindingsOn(this.favouriteView);
    executeBindingsOn(this.audioPlayerView);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending work in an include also counts as pending for this binding.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.favouriteView.hasPendingBindings()) {
      return true;
    }
    if (this.audioPlayerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Uses plain assignment, not OR, because a full invalidation covers every other bit.
      mDirtyFlags = 16L;
    }
    this.favouriteView.invalidateAll();
    this.audioPlayerView.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setExpression(ExpressionItemViewModel expression) {
    this.expression = expression;
    synchronized(this) {
      // The dirty bit is set before requestRebind, so the scheduled executeBindings sees it.
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(50);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so a generic setVariable assigns nothing here; setExpression is
    // the only way in.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // localFieldId matches the id registered for each observable: 0 for the audio include, 1 for
    // the expression flow and 2 for the favourite include. Only a BR._all change sets a bit.
    switch (localFieldId) {
      case 0 : {
        AudioPlayerViewBinding changedAudioPlayerView = (AudioPlayerViewBinding) variable;
        return audioPlayerViewOnAudioPlayerL0(fieldId);
      }
      case 1 : {
        kotlinx.coroutines.flow.StateFlow changedExpressionFlow = (kotlinx.coroutines.flow.StateFlow) variable;
        return onExpressionFlowChange(fieldId);
      }
      case 2 : {
        IconButtonBinding changedFavouriteView = (IconButtonBinding) variable;
        switch (fieldId) {
          case com.application.xeropan.BR._all: {
            synchronized(this) {
              mDirtyFlags |= 0x4L;
            }
            return true;
          }
        }
        return false;
      }
    }
    return false;
  }
  /**
   * Called for local field 0. A change to all properties of the audio include sets bit 0x1, and
   * any other field id is ignored.
   */
  public final boolean audioPlayerViewOnAudioPlayerL0(int fieldId) {
    switch (fieldId) {
      case com.application.xeropan.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Called for local field 1 when the expression flow emits. It sets bit 0x2, which falls inside
   * the 0x1a mask, so the texts and icon are recomputed.
   */
  public final boolean onExpressionFlowChange(int fieldId) {
    switch (fieldId) {
      case com.application.xeropan.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Both includes get the same lifecycle owner, which governs the StateFlow observation.
    super.setLifecycleOwner(lifecycleOwner);
    this.favouriteView.setLifecycleOwner(lifecycleOwner);
    this.audioPlayerView.setLifecycleOwner(lifecycleOwner);
  }
}
