/*
 * Binds the chatbot input bar by mapping view slots by id and wiring a text watcher once at
 * construction. Setters and field changes only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the object's lock and updates only the
 * parts whose bits are set. The typed-text flow is observed through local field 0, so an emission
 * marks 0x8 and the field catches up.
 */
package app.ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import translation.TranslationItem

/**
 * The chatbot's input bar (layout chatbot_input_view): typed text goes to the chatbot view model
 * (onTextChanged) and the field follows the view model's text (emptied after sending); the
 * translation of a tapped link shows in machineTranslation, hidden without one.
 */
class ChatbotInputViewBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, views: Array<Any?>
) : ChatbotInputBinding(
    bindingComponent,
    root,
    1,
    views[1] as EditText,
    views[2] as ImageButton,
    views[3] as View,
    views[4] as RecyclerView
) {

    private val machineTranslation = views[5] as TextView

    // 0x1 the chatbot view model, 0x2 the translation item, 0x4 a full rebind, 0x8 the typed text.
    private var dirtyFlags = 0x4L

    /**
     * Six slots, so that indices 1 to 5 from sViewsWithIds fit into the array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        // Clears the root's layout tag and stores this binding under R.id.dataBinding, where the
        // data-binding library looks it up from the view.
        root.tag = null
        root.setTag(R.id.dataBinding, this)
        textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Each finished edit sends the whole text to the view model, with null becoming an
            // empty string. The field is read at every edit, so a view model set later receives
            // edits from then on.
            override fun afterTextChanged(s: Editable?) {
                mChatbotState?.onTextChanged(s?.toString().orEmpty())
            }
        })
        invalidateAll()
    }

    override fun setChatbotState(chatbotState: ChatbotViewModel?) {
        mChatbotState = chatbotState
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setViewModel(translationItem: TranslationItem?) {
        mViewModel = translationItem
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        requestRebind()
    }

    /**
     * Dispatch is by the value's runtime type, not by variableId. A null matches neither branch,
     * so it returns false and clears neither variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variable) {
        is ChatbotViewModel -> { setChatbotState(variable); true }
        is TranslationItem -> { setViewModel(variable); true }
        else -> false
    }

    /** Local field 0 is the view model's typed text; its change rebinds the text field. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Returning true lets the library schedule the rebind; other slot ids are declined.
        if (localFieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        // 0xD covers the view model, a full rebind and the typed text. For example,
        // setChatbotState alone leaves 0x1, which passes here but fails the 0x6 test below, so the
        // translation is untouched.
        if (flags and 0xDL != 0L) {
            val typedText = mChatbotState?.userInputText()
            // Re-registers slot 0 on the current view model's flow, so replacing the view model
            // moves the observation to the new flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, typedText)
            val text = typedText?.value
            // Only a text that differs from the field's (an emptied field after sending) is set,
            // so typing is not disturbed by its own echo.
            if (text != null && textInput.text.toString() != text) {
                textInput.setText(text)
            }
        }
        if (flags and 0x6L != 0L) {
            val translation = mViewModel
            machineTranslation.text = translation?.title
            // A null item both blanks and hides the view, so no stale title remains.
            machineTranslation.visibility = if (translation == null) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.text_input, 1)
            put(R.id.record_button, 2)
            put(R.id.record_button_pulse_background, 3)
            put(R.id.special_characters, 4)
            put(R.id.machine_translation, 5)
        }
    }
}
