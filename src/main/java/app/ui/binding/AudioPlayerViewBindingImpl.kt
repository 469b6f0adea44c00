/*
 * Connects an AudioPlayerController's four StateFlows to a play button and a seek bar through a
 * six-bit dirty mask. setPlayerState, invalidateAll and the onFieldChange callbacks only set bits
 * and request a rebind. executeBindings then reads and clears the mask and re-registers the flows
 * whose bits match. It also updates the button's enabled state, icon and listener and the slider's
 * visibility and progress. A click reaches onItemSelected through IndexedClickListener and resumes
 * the controller.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerState
import app.callbacks.IndexedClickListener
import app.injection.PlaybackState
import app.ui.bindings.setVisible
import com.application.xeropan.R

/**
 * Binds a LinearLayout root holding a play button and a seek bar to an AudioPlayerController.
 * mapBindings with 3 fills os[0] with the root, os[1] with the button and os[2] with the seek bar.
 */
class AudioPlayerViewBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : AudioPlayerViewBinding(bindingComponent, root, os[1] as ImageButton, os[2] as SeekBar), IndexedClickListener.ItemClickCallback {
    // Bits 0-3: observed flows, bit 4: view model variable, bit 5: full rebind
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    /**
     * Built once in init and attached on each full rebind; it routes clicks to onItemSelected with
     * source id 1.
     */
    private val mCallback1: View.OnClickListener

    /**
     * The controller is never set this way; only setPlayerState takes it, and false reports every
     * variable as unknown.
     */
    override fun setVariable(variableId: Int, o: Any?): Boolean {
        return false
    }

    /**
     * Only the view model bit is set. Every mask below except 0x20 contains 0x10, so all flows are
     * re-registered against the new controller, but the click listener is not reattached.
     */
    override fun setPlayerState(PlayerState: AudioPlayerController?) {
        this.playerState = PlayerState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        // Tells listeners registered on this binding that a property changed, then schedules the
        // pass.
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * fieldId 0 means the whole observed value changed. Other ids are ignored and no rebind is
     * requested.
     */
    fun onChangeViewModelPlayerState(fieldId: Int): Boolean {
        // Called for localFieldId 1. Bit 0x2 reaches only the enabled-state and icon steps.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Called for localFieldId 0, the flow registered at index 0; a whole-value change sets bit
     * 0x1.
     */
    fun onChangeViewModelPlaying(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Called for localFieldId 2, the player state flow. A whole-value change sets 0x4, which
     * redraws the icon and progress but does not reapply the enabled state.
     */
    fun onChangeViewModelEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Each value is used only under a mask contained in the mask that reads it, so no step
        // shows a value left over from an earlier pass. With no controller, every flow reads as
        // false and the state as null.
        var viewModelPlayingJavaLangBooleanFalse = false
        var javaLangBooleanFalse = false
        var javaLangBooleanFalse1 = false
        var flag: Long
        var viewModelPlayerState: AudioPlayerState? = null
        var viewModelPlaying: PlaybackState? = null
        // Flags are read and cleared in one step, so a change reported during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Read once, so every flow in this pass comes from the same controller even if
        // setPlayerState runs meanwhile.
        val viewModel = playerState
        // 0x3f covers all six bits, so this block runs whenever anything is dirty.
        if ((flag and 0x3fL) != 0L) {

            // 0x35 covers bits 0, 2, 4 and 5. For example, a change reported on local field 0 sets
            // 0x1, which matches this mask and 0x37 but not 0x36, so the icon is not redrawn.
            if ((flag and 0x35L) != 0L) {
                // read viewModel.playing
                val kotlinxCoroutinesFlowStateFlowViewModelPlaying = viewModel?.mutedFlow
                // The index here is the localFieldId that onFieldChange later receives. A new flow
                // replaces the one held at that index. With a null controller, the value unboxes
                // to false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, kotlinxCoroutinesFlowStateFlowViewModelPlaying)
                // safeUnbox turns a null from a missing controller or flow into false.
                viewModelPlayingJavaLangBooleanFalse = safeUnbox(kotlinxCoroutinesFlowStateFlowViewModelPlaying?.value)
            }

            if ((flag and 0x36L) != 0L) {
                // read viewModel.enabled
                val kotlinxCoroutinesFlowStateFlowViewModelEnabled = viewModel?.playbackInProgressFlow
                // Index 1 holds playbackInProgressFlow. Its value drives the button's enabled
                // state and, together with the playback state, the icon.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, kotlinxCoroutinesFlowStateFlowViewModelEnabled)
                javaLangBooleanFalse = safeUnbox(kotlinxCoroutinesFlowStateFlowViewModelEnabled?.value)
            }

            // 0x37 contains every bit of 0x35 and 0x36, so the progress and icon steps below
            // always use a state read in this same pass.
            if ((flag and 0x37L) != 0L) {
                // read viewModel.playerState
                val kotlinxCoroutinesFlowStateFlowViewModelPlayerState = viewModel?.playerState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, kotlinxCoroutinesFlowStateFlowViewModelPlayerState)
                viewModelPlayerState = kotlinxCoroutinesFlowStateFlowViewModelPlayerState?.value
                // The playback state is needed only for the icon, which shares mask 0x36.
                if ((flag and 0x36L) != 0L && viewModelPlayerState != null) {
                    viewModelPlaying = viewModelPlayerState.playbackState
                }
            }

            if ((flag and 0x38L) != 0L) {
                // read viewModel.isPlaying
                val kotlinxCoroutinesFlowStateFlowViewModelIsPlaying = viewModel?.isPlayingFlow
                // Index 3 holds isPlayingFlow, which controls only the slider's visibility.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, kotlinxCoroutinesFlowStateFlowViewModelIsPlaying)
                javaLangBooleanFalse1 = safeUnbox(kotlinxCoroutinesFlowStateFlowViewModelIsPlaying?.value)
            }
        }
        // 0x32 lies inside 0x36, so the enabled value was read in this pass. A player state change
        // alone (0x4) does not reapply it.
        if ((flag and 0x32L) != 0L) {
            this.playButton.setEnabled(javaLangBooleanFalse)
        }
        // Only a full rebind attaches the listener, so it is set once per invalidateAll.
        if ((flag and 0x20L) != 0L) {
            this.playButton.setOnClickListener(mCallback1)
        }
        if ((flag and 0x36L) != 0L) {
            val context = this.playButton.context
            // Enabled takes priority over playback state: when enabled is false, the disabled icon
            // shows even while PLAYING.
            val iconRes = if (!javaLangBooleanFalse) R.drawable.ic_audio_play_disabled
                    else if (viewModelPlaying == PlaybackState.PLAYING) R.drawable.ic_audio_pause else R.drawable.ic_audio_play
            // The icon is set as the button's background, not its image.
            this.playButton.setBackground(ContextCompat.getDrawable(context, iconRes))
        }
        if ((flag and 0x38L) != 0L) {
            // Redrawn only when index 3 changes, the controller changes or a full rebind is
            // pending.
            this.slider.setVisible(javaLangBooleanFalse1)
        }
        if ((flag and 0x35L) != 0L) {
            // The seek bar is moved only while the index-0 flow reads false. Otherwise its
            // position is left unchanged.
            if (!viewModelPlayingJavaLangBooleanFalse) {
                // Progress is scaled to 0..1000 and stays 0 while the duration is unknown
                val viewModelPlayerState3 = viewModelPlayerState?.takeIf { it.currentAudioDuration > 0 }
                // Integer division truncates. For example, progress 1500 of duration 6000 gives
                // 1500 * 1000 / 6000 = 250.
                this.slider.setProgress(if (viewModelPlayerState3 != null) viewModelPlayerState3.currentProgress * 1000 / viewModelPlayerState3.currentAudioDuration else 0)
            }
        }
    }

    /**
     * sourceId is not checked because only one callback (id 1) exists. Without a controller, a
     * click does nothing.
     */
    override fun onItemSelected(sourceId: Int): Unit {
        // Every click calls resume, whatever icon the button shows.
        val viewModel = playerState
        if (viewModel != null) {
            viewModel.resume()
        }
    }

    companion object {
        /**
         * There are no included layouts or id lookups; mapBindings matches all three views by
         * their binding tags.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * The public entry point. mapBindings must return the three views in the order the primary
     * constructor casts them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))

    /**
     * Clearing the tags that mapBindings matched on frees them. The R.id.dataBinding tag lets
     * DataBindingUtil.getBinding return this instance.
     */
    init {
        this.mboundView0 = os[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.playButton.setTag(null)
        this.slider.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Created after the views are set; the first pass, under bit 0x20, attaches it to the
        // button.
        mCallback1 = IndexedClickListener(this, 1)

        // Schedules the first full bind.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because the full-rebind bit alone satisfies every mask
            // in executeBindings.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * True from invalidateAll until a pass clears the mask, and again after any field change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the index passed to updateStateFlowRegistration. Indices 0 to 3 set bits
     * 0x1, 0x2, 0x4 and 0x8. Returning true makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var javaLangBooleanFalse: Boolean = false
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPlaying(fieldId)
            }
            1 -> {
                return onChangeViewModelPlayerState(fieldId)
            }
            2 -> {
                return onChangeViewModelEnabled(fieldId)
            }
            3 -> {
                // Index 3 is handled inline. A whole-value change sets 0x8, which reaches only the
                // isPlayingFlow registration and the slider visibility.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
        }
        // Any other localFieldId reports no change, so no rebind is scheduled.
        return javaLangBooleanFalse
    }
}
