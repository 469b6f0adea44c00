/*
 * Binds a text-input bar to a TextInputViewModel. Five state flows of the model drive the send and
 * attach buttons, the hint, the icon in avatarView, the loading bar and the text, while clicks and
 * the IME send action call back into the model. setViewModel and flow emissions only set dirty
 * bits and request a rebind. executeBindings snapshots the bits, re-registers each affected flow
 * on its slot, reads current values and updates only the views whose mask matches. Edits in the
 * field go back to inputText through an inverse listener, and new inputText values are written
 * into the field.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionFunction
import app.callbacks.IndexedClickListener
import androidx.appcompat.content.res.AppCompatResources
import app.imeaction.ButtonState
import app.imeaction.CursorPositionWatcher
import app.imeaction.ImeActionSwitchMap
import app.imeaction.InteractionState
import app.imeaction.SendImeActionListener
import app.imeaction.TextInputViewModel
import adapters.TextBindingAdapter
import app.ui.bindings.setVisible
import com.application.xeropan.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.NoWhenBranchMatchedException

class UserInputViewBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                               os: Array<Any?>) : UserInputBinding(bindingComponent, root, os[2] as FrameLayout?, os[4] as ImageButton?, os[7] as View?, os[3] as ImageButton?, os[6] as ImageView?, os[5] as LinearLayout?, os[8] as RecyclerView?, os[1] as EditText?), IndexedClickListener.ItemClickCallback, ActionFunction.Action {
    /**
     * Attached to the text field during a full refresh. Does nothing when no view model or no
     * inputText flow is present.
     */
    private var textInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the edited text back into the view model
            val textInputTextString: String = textInput.text.toString()
            val viewModel = this@UserInputViewBinding.viewModel
            if (viewModel != null) {
                val data = viewModel.inputText
                if (data != null) {
                    data.value = textInputTextString
                }
            }
        }
    }

    // Bits: 0x1 button state, 0x2 interaction state, 0x4 shift state, 0x8 text,
    // 0x10 loading, 0x20 view model, 0x40 everything
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout
    /**
     * The click listeners carry indices 5, 3, 1 and 4, matching the branches of onItemSelected.
     * Index 2 is handed to ActionFunction, whose Action target is this class's execute().
     */
    private val mCallback59: View.OnClickListener
    private val mCallback57: View.OnClickListener
    private val mCallback55: View.OnClickListener
    private val mCallback58: View.OnClickListener
    private val mCallback56: () -> Unit

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun setViewModel(viewModel: TextInputViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x20 is in every group mask, so after a new model is set, every flow is re-read
            // and re-registered on the next pass.
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Reached from onFieldChange for slot 0, which holds inputMode; only field id 0 sets bit 0x1.
     */
    fun onChangeViewModelButtonState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 (inputActions) maps to bit 0x2, again only for field id 0.
     */
    fun onChangeViewModelInteractionState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 holds the sendEnabled flow and maps to bit 0x4.
     */
    fun onChangeViewModelShiftState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 holds the inputText flow and maps to bit 0x8.
     */
    fun onChangeViewModelText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    /**
     * Each branch calls the model only when one is set, so a click with no model does nothing.
     * Index 2 has no branch here; it is served by execute().
     */
    override fun onItemSelected(viewId: Int) {
        when (viewId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onStart()
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onSendClicked()
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onSubmitClicked()
                }
            }
            5 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onClear()
                }
            }
        }
    }

    /**
     * Ends in the same onSubmitClicked as index 4, reached through the ActionFunction handed to
     * the IME send listener.
     */
    override fun execute() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onSubmitClicked()
        }
    }

    public override fun executeBindings() {
        var viewModelLoadingValue = false
        var viewModelInteractionStateGetValue: InteractionState? = null
        var viewModelShiftStateValue = false
        var viewModelButtonStateGetValue: ButtonState? = null
        var viewModelTextGetValue: String? = null
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            // Clearing under the lock lets emissions that arrive during this pass set fresh bits
            // for the next one.
            this.mDirtyFlags = 0
        }
        val viewModel: TextInputViewModel? = this.viewModel
        // 0x7F covers every bit, so this block runs on any pass, and the inner masks decide which
        // flows to touch. Example: only inputText emits, onFieldChange(3, …, 0) sets 0x8, and only
        // the 0x68 group re-reads inputText. The button, icon and loading blocks further down are
        // then skipped.
        if ((mDirtyFlags and 0x7FL) != 0L) {
            if ((mDirtyFlags and 0x63L) != 0L) {
                val mViewModelButtonState = viewModel?.inputMode
                val mViewModelInteractionState = viewModel?.inputActions
                // The slot numbers 0 to 4 used here are the local field ids that onFieldChange
                // maps back to bits 0x1, 0x2, 0x4, 0x8 and 0x10.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mViewModelButtonState)
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, mViewModelInteractionState)
                viewModelButtonStateGetValue = mViewModelButtonState?.value
                viewModelInteractionStateGetValue = mViewModelInteractionState?.value
            }
            if ((mDirtyFlags and 0x64L) != 0L) {
                val mViewModelShiftState = viewModel?.sendEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mViewModelShiftState)
                // safeUnbox turns a null Boolean into false, so with no model or no value the
                // upper-case icon is shown.
                viewModelShiftStateValue = safeUnbox(mViewModelShiftState?.value)
            }
            if ((mDirtyFlags and 0x68L) != 0L) {
                val mViewModelText = viewModel?.inputText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, mViewModelText)
                viewModelTextGetValue = mViewModelText?.value
            }
            if ((mDirtyFlags and 0x70L) != 0L) {
                val mViewModelLoading = viewModel?.loading
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, mViewModelLoading)
                // A null loading value likewise becomes false.
                viewModelLoadingValue = safeUnbox(mViewModelLoading?.value)
            }
        }
        if ((mDirtyFlags and 0x40L) != 0L) {
            // Runs only on a full refresh after invalidateAll; a later setViewModel does not
            // reattach these listeners.
            rootFrame.setOnClickListener(mCallback57)
            attachButton.setOnClickListener(mCallback58)
            avatarView.setOnClickListener(mCallback59)
            textInput.setOnClickListener(mCallback55)
            textInput.addTextChangedListener(CursorPositionWatcher(textInput))
            textInput.imeOptions = EditorInfo.IME_ACTION_SEND
            textInput.setRawInputType(524288)
            // The IME send action is handed the callback built from ActionFunction index 2.
            textInput.setOnEditorActionListener(SendImeActionListener(textInput, mCallback56))
            TextBindingAdapter.setTextWatcher(textInput, textInputandroidTextAttrChanged)
        }
        if ((mDirtyFlags and 0x68L) != 0L) {
            // The root frame is shown only for non-blank text; null, empty or whitespace-only text
            // hides it.
            rootFrame.visibility = if (!viewModelTextGetValue.isNullOrBlank()) View.VISIBLE else View.GONE
            TextBindingAdapter.setText(textInput, viewModelTextGetValue)
        }
        // Both inputMode and inputActions values are needed: visibility and drawable follow the
        // mapped button state, enablement follows the interaction state.
        if ((mDirtyFlags and 0x63L) != 0L && viewModelButtonStateGetValue != null && viewModelInteractionStateGetValue != null) {
            // Skipped while either state is null, such as before the view model is set or after
            // it is cleared.
            val buttonState = viewModelButtonStateGetValue!!
            val interactionState = viewModelInteractionStateGetValue!!
            // Branch numbers are the indices assigned to each ButtonState by the switch mapping
            val switchMap = ImeActionSwitchMap.BUTTON_STATE
            // Mapped values 1 and 2 show the send button; value 2 also swaps in the recording
            // drawable.
            sendButton.visibility = when (switchMap[buttonState.ordinal]) {
                1, 2 -> View.VISIBLE
                else -> View.GONE
            }
            val context = sendButton.context
            val recordDrawable = when (switchMap[buttonState.ordinal]) {
                2 -> R.drawable.ic_record_recording
                else -> R.drawable.record_button
            }
            sendButton.background = AppCompatResources.getDrawable(context, recordDrawable)
            // Only ENABLED enables the send button, whereas the text field further down is
            // disabled only by DISABLED.
            sendButton.isEnabled = interactionState == InteractionState.ENABLED
        }
        // Mask 0x61 leaves out 0x2, so an interaction-state change on its own never touches the
        // attach button or the hint.
        if ((mDirtyFlags and 0x61L) != 0L && viewModelButtonStateGetValue != null) {
            val buttonState = viewModelButtonStateGetValue!!
            val switchMap = ImeActionSwitchMap.BUTTON_STATE
            // Gone for mapped values 1 and 2, where the send button is visible, so the two buttons
            // never show together.
            attachButton.visibility = when (switchMap[buttonState.ordinal]) {
                1, 2 -> View.GONE
                else -> View.VISIBLE
            }
            val context = attachButton.context
            // Example: a mapped value of 4 gives the ic_submit drawable, a visible attach button,
            // a hidden send button and no hint.
            val submitDrawable = when (switchMap[buttonState.ordinal]) {
                3 -> R.drawable.ic_submit_disabled
                4 -> R.drawable.ic_submit
                5 -> R.drawable.ic_send_disabled
                else -> R.drawable.ic_send
            }
            attachButton.background = AppCompatResources.getDrawable(context, submitDrawable)
            attachButton.isEnabled = buttonState != ButtonState.SUBMIT_DISABLED && buttonState != ButtonState.SEND_DISABLED
            // Mapped values outside 1 to 6 throw NoWhenBranchMatchedException, after the attach
            // button has already been updated.
            val hint: String? = when (switchMap[buttonState.ordinal]) {
                1, 3, 5 -> textInput.context.getString(R.string.exercise_text_input_hint)
                2 -> textInput.context.getString(R.string.exercise_listening_hint)
                4, 6 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            textInput.hint = hint
        }
        if ((mDirtyFlags and 0x64L) != 0L) {
            // The icon follows sendEnabled: true picks the lower-case drawable, false the
            // upper-case one.
            avatarView.setImageResource(
                    if (viewModelShiftStateValue) R.drawable.ic_shift_to_lower_case else R.drawable.ic_shift_to_upper_case)
        }
        if ((mDirtyFlags and 0x70L) != 0L) {
            setVisible(actionBar, viewModelLoadingValue)
        }
        if ((mDirtyFlags and 0x62L) != 0L && viewModelInteractionStateGetValue != null) {
            // Any interaction state except DISABLED leaves the field editable.
            textInput.isEnabled = viewModelInteractionStateGetValue!! != InteractionState.DISABLED
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x40 alone. Since 0x40 sits in every mask, all blocks
            // run and all five flows are re-read on the next pass.
            mDirtyFlags = 0x40
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as StateFlow<*>?
                return onChangeViewModelButtonState(fieldId)
            }
            1 -> {
                `object` as StateFlow<*>?
                return onChangeViewModelInteractionState(fieldId)
            }
            2 -> {
                `object` as StateFlow<*>?
                return onChangeViewModelShiftState(fieldId)
            }
            3 -> {
                // Slot 3 is the only MutableStateFlow, because inputText is also written by the
                // inverse text listener.
                `object` as MutableStateFlow<*>?
                return onChangeViewModelText(fieldId)
            }
            4 -> {
                `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // Views that carry only an id get fixed slots 7 and 8 of the nine mapped slots,
            // matching the casts handed to UserInputBinding.
            sViewsWithIds!!.put(R.id.record_button_pulse_background, 7)
            sViewsWithIds!!.put(R.id.special_characters, 8)
        }
    }

    init {
        rootFrame.setTag(null)
        mboundView0 = os[0] as ConstraintLayout
        mboundView0.setTag(null)
        sendButton.setTag(null)
        attachButton.setTag(null)
        avatarView.setTag(null)
        actionBar.setTag(null)
        textInput.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback59 = IndexedClickListener(this, 5)
        mCallback57 = IndexedClickListener(this, 3)
        mCallback55 = IndexedClickListener(this, 1)
        mCallback58 = IndexedClickListener(this, 4)
        // Wraps the ActionFunction in a plain function value so it can be passed to
        // SendImeActionListener.
        mCallback56 = ActionFunction(this, 2).let { action -> { action.invoke(); Unit } }
        // Comes after the callbacks are assigned, because the full-refresh pass it schedules
        // attaches them to the views.
        invalidateAll()
    }
}
