/*
 * Drives a timer chip from four inputs plus a click lambda: a TimerTime with remaining seconds, a
 * TimerProgress phase, a TimerAppearance style and an enabled flag. Each setter stores its value,
 * ORs its own bit into mDirtyFlags under the lock and requests a rebind. executeBindings then
 * snapshots and clears the bits and refreshes only the view groups whose inputs changed. The bits
 * are 0x1 chip, 0x2 action, 0x4 state, 0x8 enabled, 0x10 click and 0x20 full refresh, and 0x20 is
 * part of every mask. Clicks on the layout go to this class as the item callback, which forwards
 * them to the current click lambda.
 */
package app.ui.binding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callbacks.IndexedClickListener
import app.content.TimerAppearance
import app.content.TimerProgress
import app.content.TimerTime
import app.overlay.setBackgroundTintColor
import com.application.xeropan.R
import compat.ResourceUtils

class TimerViewBinding private constructor(
    component: DataBindingComponent?, root: View, binding: Array<Any?>
) : DialogActionBinding(component, root, binding[1] as View, binding[3] as TextView, binding[2] as TextView),
    IndexedClickListener.ItemClickCallback {

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds)
    )

    /**
     * All bits stay set until init calls invalidateAll, which leaves only 0x20, so the first pass
     * refreshes every group and attaches the click listener.
     */
    private var mDirtyFlags: Long = -0x1L
    private val timerLayout: ConstraintLayout
    private val mCallback6: View.OnClickListener

    init {
        this.backgroundView.also {
            it.setTag(null)
        }
        this.timerLayout = binding[0] as ConstraintLayout
        this.timerLayout.also {
            it.setTag(null)
        }
        this.timeText.also {
            it.setTag(null)
        }
        this.labelText.also {
            it.setTag(null)
        }
        root.also { it.setTag(R.id.dataBinding, this) }
        // listeners
        mCallback6 = IndexedClickListener(this, 1)
        invalidateAll()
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
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * No variable is accepted through the generic path; values arrive only through the typed
     * setters below.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Marks 0x10, which no block in executeBindings tests, so replacing the lambda updates no
     * view; onItemSelected reads the field at click time instead.
     */
    override fun setOnClick(OnClick: (() -> Unit)?) {
        this.mMobileOnClick = OnClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    override fun setEnabled(Enabled: Boolean?) {
        this.mEnabled = Enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(37)
        requestRebind()
    }

    override fun setStateModel(StateModel: TimerAppearance?) {
        this.mStateModel = StateModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(41)
        requestRebind()
    }

    override fun setActionModel(ActionModel: TimerProgress?) {
        this.mMobileActionModel = ActionModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(42)
        requestRebind()
    }

    override fun setChipModel(ChipModel: TimerTime?) {
        this.mMobileChipModel = ChipModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(43)
        requestRebind()
    }

    /**
     * The position is ignored, and a null lambda makes the click a no-op.
     */
    override fun onItemSelected(position: Int) {
        val OnClickLocalVar = mMobileOnClick
        if (OnClickLocalVar != null) {
            OnClickLocalVar.invoke()
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val chipModel = this.mMobileChipModel
        val actionModel = this.mMobileActionModel
        val stateModel = this.mStateModel
        val enabled = this.mEnabled
        val elevationCalculated = 0f
        val enabledBoolean0: Boolean
        val dimenNoElevationDimenMediumElevationAndroidViewViewTimerLayoutGetResourcesEnabled: Float
        // 0x2F covers every input except the click lambda; a null enabled unboxes to false, which
        // selects the disabled look in every block below.
        if ((dirtyFlags and 0x2FL) != 0L) {
            enabledBoolean0 = ViewDataBinding.safeUnbox(enabled)
            if ((dirtyFlags and 0x28L) != 0L) {
                // records which elevation dimension was read
                dirtyFlags = dirtyFlags or (if (enabledBoolean0) 0x80L else 0x40L)
            }
            // The dimension is read only when enabled or a full refresh is dirty: enabled gives
            // no_elevation and disabled gives medium_elevation. The 0f fallback is never applied,
            // because the elevation block checks the same bits.
            dimenNoElevationDimenMediumElevationAndroidViewViewTimerLayoutGetResourcesEnabled =
                if ((dirtyFlags and 0x28L) != 0L)
                    timerLayout.resources.getDimension(if (enabledBoolean0) R.dimen.no_elevation else R.dimen.medium_elevation)
                else
                    elevationCalculated
        } else {
            enabledBoolean0 = false
            dimenNoElevationDimenMediumElevationAndroidViewViewTimerLayoutGetResourcesEnabled = 0f
        }
        // actionModel must be non-null whenever action, state, enabled or full refresh is dirty,
        // the first bind included, or the !! throws.
        if ((dirtyFlags and 0x2EL) != 0L) {
            // timer icon, locked while waiting for the learning time to refill
            val context = this.backgroundView.context
            val icon = when (actionModel!!) {
                TimerProgress.PAUSED, TimerProgress.BURN_LEARNING_TIME -> R.drawable.ic_lesson_timer
                TimerProgress.WAIT_TO_REFILL_LEARNING_TIME ->
                    if (enabledBoolean0) R.drawable.ic_lesson_timer else R.drawable.ic_lesson_timer_lock
            }
            this.backgroundView.background = ResourceUtils.Drawables.getDrawable(context, icon)
            // The icon tint and the label color turn yellow only when the chip is disabled under
            // SALES_OFFER; otherwise they stay grey.
            this.backgroundView.setBackgroundTintColor(
                if (enabledBoolean0 || stateModel != TimerAppearance.SALES_OFFER) R.color.grey_700 else R.color.illustration_yellow_800)
            this.labelText.visibility =
                if (!enabledBoolean0 && actionModel == TimerProgress.WAIT_TO_REFILL_LEARNING_TIME) View.VISIBLE else View.GONE
            this.labelText.setTextColor(ResourceUtils.getColor(this.labelText.context,
                if (enabledBoolean0 || stateModel != TimerAppearance.SALES_OFFER) R.color.grey_600 else R.color.illustration_yellow_800))
        }
        // View elevation exists only from API 21, so older devices skip this step.
        if ((dirtyFlags and 0x28L) != 0L && Build.VERSION.SDK_INT >= 21) {
            timerLayout.elevation = dimenNoElevationDimenMediumElevationAndroidViewViewTimerLayoutGetResourcesEnabled
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            this.timerLayout.setOnClickListener(mCallback6)
        }
        // Enabled always gets the transparent background; otherwise SALES_OFFER picks the sales
        // background and any other state gets the default.
        if ((dirtyFlags and 0x2CL) != 0L) {
            val context = this.timerLayout.context
            val background = if (enabledBoolean0) R.drawable.transparent_bg
                else if (stateModel == TimerAppearance.SALES_OFFER) R.drawable.sales_timer_background
                else R.drawable.default_timer_background
            this.timerLayout.background = ResourceUtils.Drawables.getDrawable(context, background)
        }
        // chipModel must be non-null whenever this block runs, or the !! throws; refill seconds
        // are used only while the chip is disabled and waiting for a refill.
        if ((dirtyFlags and 0x2FL) != 0L) {
            // remaining seconds shown as hh:mm:ss, or mm:ss below one hour
            val seconds = if (actionModel == TimerProgress.WAIT_TO_REFILL_LEARNING_TIME && !enabledBoolean0)
                chipModel!!.remainingRefillSeconds else chipModel!!.remainingLearningSeconds
            val hours = seconds / 3600
            val remainder = seconds % 3600
            val minutes = remainder / 60
            val secondsRemaining = remainder % 60
            // For example, 3725 seconds gives hours 1, remainder 125, minutes 2 and seconds 5, so
            // 01:02:05, while 125 seconds gives 02:05.
            this.timeText.text = if (hours > 0L)
                String.format("%02d:%02d:%02d", hours, minutes, secondsRemaining)
            else
                String.format("%02d:%02d", minutes, secondsRemaining)
            this.timeText.setTextColor(ResourceUtils.getColor(this.timeText.context,
                if (enabledBoolean0 || stateModel != TimerAppearance.SALES_OFFER) R.color.grey_700 else R.color.illustration_yellow_800))
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
