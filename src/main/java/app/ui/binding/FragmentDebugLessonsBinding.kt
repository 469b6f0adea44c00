/*
 * Binds a debug lessons view model to a screen with a list and a button: the button is enabled
 * only while the view model's uiState StateFlow holds a non-null value, and a click dismisses the
 * view model. executeBindings registers the current uiState flow under local field id 0, so each
 * emission comes back through onFieldChange, sets the state bit and schedules another pass. The
 * dirty bits are 0x1 for the state, 0x2 for the view model and 0x4 for a full rebind; setters and
 * listeners set them under the lock, and executeBindings snapshots and clears them.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.factory.debug.DebugLessonsView
import app.model.TypedItem
import com.application.xeropan.R
import com.belriria.student.custom_view.button.CustomButton
import kotlinx.coroutines.flow.StateFlow

class FragmentDebugLessonsBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
        RecyclerButtonBinding(component, view, bindings[2] as RecyclerView, bindings[1] as CustomButton),
        app.callbacks.IndexedClickListener.ItemClickCallback {
    // one bit per observed field or variable, the highest bit marks a full rebind
    private var mDirtyFlags: Long = -1
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Built in the init block with this binding as its callback and id 1, and attached to the
     * button only on a full rebind.
     */
    private val mCallback3: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds))

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun setViewModel(viewModel: DebugLessonsView?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * The index is ignored, and with no view model set the click does nothing.
     */
    override fun onItemSelected(index: Int) {
        val viewModel: DebugLessonsView? = viewModel
        if (viewModel != null) {
            viewModel.dismiss()
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: DebugLessonsView? = this.viewModel
        var uiStateNotNull = false
        var viewModelUiState: TypedItem? = null
        if (dirtyFlags and 0x7L != 0L) {
            val viewModelUiState2: StateFlow<TypedItem?>? = viewModel?.uiState
            // Runs on every pass that touches the view model or its state, so replacing the view
            // model moves the registration to the new flow; with a null view model a null flow is
            // passed.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState2)
            if (viewModelUiState2 != null) {

                // read viewModel.uiState.value
                viewModelUiState = viewModelUiState2.value
            }
        }
        // Example: after the view model is set while uiState holds null, the flags are 0x2 and the
        // button is disabled; a later non-null emission sets 0x1, and the next pass enables it.
        if (dirtyFlags and 0x7L != 0L) {

            // read viewModel.uiState.value != null
            uiStateNotNull = viewModelUiState != null
        }
        if (dirtyFlags and 0x4L != 0L) {
            // Only the full-rebind bit attaches the listener, since the listener object never
            // changes after init.
            this.button.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0x7L != 0L) {
            this.button.isEnabled = uiStateNotNull
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelUiState(obj as StateFlow<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelUiState(viewModelUiState: StateFlow<*>?, fieldId: Int): Boolean {
        // Only field id 0 marks the state dirty and returns true to request a rebind; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.recycler_view, 2)
        }
    }

    init {
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.button.tag = null
        view.setTag(R.id.dataBinding, this)
        // Assigned before invalidateAll requests the first pass, which is the pass that attaches
        // it to the button.
        mCallback3 = app.callbacks.IndexedClickListener(this, 1)
        invalidateAll()
    }
}
