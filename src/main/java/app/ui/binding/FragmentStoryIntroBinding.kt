/*
 * Drives the story-intro screen from a StoryIntroViewModel. The view model's stage StateFlow
 * supplies resource ids for the title, the divider background and the icon image, and an included
 * loading-button binding forms the continue button. Dirty bits record what changed: 0x1 is a new
 * stage value, 0x2 a change reported by the button binding, 0x4 a new view model and 0x8 a full
 * invalidate. executeBindings re-reads the stage whenever 0x1, 0x4 or 0x8 is set and re-registers
 * the flow under local field 0, so later emissions arrive through onFieldChange and
 * onStageChanged. The nested button binding receives the same lifecycle owner, is invalidated
 * alongside this one and is executed at the end of every pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.setBackgroundDrawableRes
import app.ui.bindings.setTextFromResource
import app.callbacks.ActionFunction
import com.application.xeropan.R
import com.belriria.student.feature.onboarding.story_intro.StoryIntroStage
import kotlinx.coroutines.flow.StateFlow
import app.model.ButtonStyle
import preferences.StoryIntroViewModel

class FragmentStoryIntroBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : StoryIntroBinding(component, view, os[4] as LoadingButtonBinding, os[3] as TextView, os[2] as View, os[1] as ImageView, os[0] as ConstraintLayout), ActionFunction.Action  {
        private var mDirtyFlags:Long = -1L
        /**
         * Built once in init with this binding as the action target, so the same listener instance
         * is reused across rebinds.
         */
        private val mCallback32: Function0<Unit>
        public constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view,
                7, sIncludes, sViewsWithIds))
             /**
              * Forwards the owner so the included button binding observes with the same lifecycle
              * as this one.
              */
             public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
                 super.setLifecycleOwner(lifecycleOwner)
                  this.header.setLifecycleOwner(lifecycleOwner)
             }

    init {
        this.title.tag = null
        this.divider.tag = null
        this.icon.tag = null
        // Registers the included button as a child binding of this one.
        setContainedBinding(this.header)
        this.rootView.tag = null
        setRootTag(view)
        // listeners
        mCallback32 = ActionFunction(this, 1) as Function0<Unit>
        invalidateAll()
    }
    

    /**
     * Always false: the view model is accepted only through setViewModel, never through the
     * generic variable path.
     */
    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        return false
    }

    override fun setViewModel(ViewModel: StoryIntroViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * Only field id 0 sets the stage bit 0x1. Any other id is ignored and returns false, so no
     * rebind follows.
     */
    fun onStageChanged(fieldId:Int):Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Does nothing when no view model has been set.
     */
    public override fun execute() {
        mViewModel?.onContinueButtonClicked()
    }

    override fun executeBindings() {
        var StageTitle = 0 
        var StageIllustration = 0 
        var StageIcon = 0 
        var viewModelStage:StateFlow<StoryIntroStage?>? = null 
        var viewModelStageValue:StoryIntroStage? = null 
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // 0xd is 0x1 | 0x4 | 0x8, so a change from the button alone (0x2) skips this block. For
        // example, setViewModel leaves 0x4, and 0x4 & 0xd is non-zero, so the stage is re-read.
        if (dirtyFlags and 0xdL != 0L) {
        
                if (viewModel != null) {
                    // read viewModel.stage
                    viewModelStage = viewModel.stage
                }
            // Runs even when the view model is null, passing null so that local field 0 always
            // tracks whichever flow is current.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStage)
        
                if (viewModelStage != null) {
                    // read viewModel.stage.value
                    viewModelStageValue = viewModelStage.value
                }
        
                // With no view model or a null stage value, all three resource ids stay 0 and are
                // still applied below.
                if (viewModelStageValue != null) {
                    // read viewModel.stage.value.title
                    StageTitle = viewModelStageValue.title
                    // read viewModel.stage.value.icon
                    StageIcon = viewModelStageValue.icon
                    // read viewModel.stage.value.illustration
                    StageIllustration = viewModelStageValue.illustration
                }
        }
        // The button setup is fixed: enabled, not loading, primary style. It is applied only
        // on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            with(this.header) { setClickListener(mCallback32) }
            with(this.header) { setEnabled(true) }
            with(this.header) { setLoading(false) }
            with(this.header) { setActionHandler(ButtonStyle.PRIMARY)  }
        }
        if (dirtyFlags and 0xdL != 0L) {
            this.title.setTextFromResource(StageTitle)
            with(this.divider) { setBackgroundDrawableRes(StageIcon) }
            this.icon.setImageResource(StageIllustration)
        }
        // Runs the nested button's pending bindings within this pass, after its fixed setup has
        // been applied.
        executeBindingsOn(this.header)
    }

    /**
     * Pending work exists if this binding or the included button still has dirty bits.
     */
    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.header.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        // The nested binding is invalidated too, so a full rebind also redraws the button.
        this.header.invalidateAll()
        super.requestRebind()
    }
    companion object {
        /**
         * Seven slots are mapped. The root (index 0) includes loading_button at slot 4, which the
         * private constructor casts to LoadingButtonBinding.
         */
        private val sIncludes : ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(7)
        private val sViewsWithIds : SparseIntArray?
        init {  
            sIncludes?.setIncludes(0
                , arrayOf("loading_button")
                , intArrayOf(4)
                , intArrayOf(R.layout.loading_button))
            // Slots 5 and 6 are mapped by id but are not passed to the base class.
            sViewsWithIds = SparseIntArray().also{ scope -> scope.put(R.id.icon_center, 5)
            	scope.put(R.id.illustration_icon_container, 6)  }
        }
    }
    
    /**
     * Local id 0 is the stage flow, and local id 1 is routed to the button handler. Any other id
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int):Boolean {
        when (localFieldId) {
            0 -> {
                variable as StateFlow<*>?
                return onStageChanged(fieldId)
            }
            1 -> return onHeaderChanged(variable as LoadingButtonBinding?, fieldId)
        }
        return false 
    }

    /**
     * Only field id 0 sets bit 0x2. That bit schedules a rebind but matches neither block in
     * executeBindings, so only executeBindingsOn(header) acts on it.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onHeaderChanged(header: LoadingButtonBinding?, fieldId: Int):Boolean {
        when(fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
}
