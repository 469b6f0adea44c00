/*
 * Binds a YouTube player card to a PlayerController. The card is shown only while the controller's
 * video flow holds a value, and two buttons are enabled only while the player state is Paused. The
 * controls container is shown or hidden according to that state. executeBindings registers the
 * video and playerState2 flows as observed fields 0 and 1, so their emissions return through
 * onFieldChange, set a dirty bit and trigger another pass, and both buttons route clicks to
 * onItemSelected, which starts normal or slow playback by index.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.ui.bindings.setVisibleIfNotNull
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import youtube.player2.PlayerController
import youtube.player2.PlayerState

class YoutubePlayerViewBinding private constructor(bindingComponent: DataBindingComponent?, view: View,
    os: Array<Any?>
    ) : VideoPlayerBinding(bindingComponent, view, os[2] as ImageButton, os[3] as ImageButton,
        os[1] as ConstraintLayout, os[0] as CardView, os[5] as YouTubePlayerView,
    ), IndexedClickListener.ItemClickCallback {
    /**
     * Index 1 on previousButton, which onItemSelected maps to startNormalSpeed; mCallback46 uses
     * index 2 on nextButton for startSlowPlayback.
     */
    private val mCallback45: View.OnClickListener
    private val mCallback46: View.OnClickListener
    // state: one bit per variable or observed flow whose bindings must be refreshed
    private var mDirtyFlags: Long = -1
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    override fun setPlayerData(PlayerData: PlayerController?)  {
        this.mPlayerData = PlayerData
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }
    /**
     * Only fieldId 0 marks the video bit; returning true tells the caller a rebind is needed.
     */
    fun onChangeVideo(fieldId: Int): Boolean  {
        when (fieldId) {
            0 -> {
                synchronized(this)  {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean  {
        synchronized(this)  {
                if (mDirtyFlags != 0L)  {
                    return true
                }
        }
        return false
    }

    override fun invalidateAll()  {
        synchronized(this) {
                // This is the full-invalidation bit, which every mask in executeBindings includes
                // and which alone attaches the click listeners.
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    /**
     * localFieldId matches the index passed to updateStateFlowRegistration: 0 for the video flow,
     * 1 for the player state flow.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        0 -> {
        return onChangeVideo(fieldId)
        }
        1 -> {
        return onChangePlayerData(fieldId)
        }
        }
        return false
    }
    private fun onChangePlayerData(fieldId: Int): Boolean  {
        when (fieldId) {
            0 -> {
                synchronized(this)  {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * A null controller turns either click into a no-op, and ids other than 1 and 2 are ignored.
     */
    override fun onItemSelected(id: Int) {
        if (id == 1) {
            val playerData = mPlayerData
            if (playerData != null) {
                playerData.startNormalSpeed()
            }
        } else if (id == 2) {
            val playerData = mPlayerData
            if (playerData != null) {
                playerData.startSlowPlayback()
            }
        }
    }
    override fun executeBindings() {
        val dirtyFlags: Long
        var playerDataPlayerState: PlayerState? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val playerData = mPlayerData
        var videoValue: YouTubeVideo? = null

        // 0xd covers video, playerData or full; 0xe covers state, playerData or full. For example,
        // a state emission sets only 0x2, so just the state flow is re-registered and read, and
        // the card visibility step is skipped.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val videoFlow = playerData?.video
                // Registering the current controller's flow moves observation when playerData is
                // replaced; a null controller passes null and leaves videoValue null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, videoFlow)
                videoValue = videoFlow?.value
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val stateFlow = playerData?.playerState2
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow)
                playerDataPlayerState = stateFlow?.value
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // Any state other than Paused, null included, disables both buttons.
            val playerDataStateIsPlayerStatePausedTrueFalse = playerDataPlayerState is PlayerState.Paused
            this.previousButton.setEnabled(playerDataStateIsPlayerStatePausedTrueFalse)
            this.nextButton.setEnabled(playerDataStateIsPlayerStatePausedTrueFalse)
            // States in neither branch, such as Paused, leave the container's visibility as it
            // was.
            if (playerDataPlayerState == null || playerDataPlayerState is PlayerState.CueVideo) {
                this.controlsContainer.setVisibility(View.VISIBLE)
            } else if (playerDataPlayerState is PlayerState.StartPlaybackWithNormalSpeed || playerDataPlayerState is PlayerState.StartPlaybackWithSlowSpeed) {
                this.controlsContainer.setVisibility(View.GONE)
            }
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.previousButton.setOnClickListener(mCallback45)
            this.nextButton.setOnClickListener(mCallback46)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The card follows videoValue, which stays null when the video bits are clear.
            this.cardView.setVisibleIfNotNull(videoValue)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps untagged layout ids to slots 4 to 7 of the mapBindings array; slot 5 is the
         * YouTubePlayerView passed to the superclass.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.container, 4)
            sViewsWithIds.put(R.id.youtube_player, 5)
            sViewsWithIds.put(R.id.play_label, 6)
            sViewsWithIds.put(R.id.slow_play_label, 7)
        }
    }
    /**
     * mapBindings fills eight slots: tagged views at 0 to 3 and the id-mapped views at 4 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
    bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds))
    init  {
        this.controlsContainer.setTag(null)
        this.previousButton.setTag(null)
        this.nextButton.setTag(null)
        this.cardView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.mCallback45 = IndexedClickListener(this, 1)
        this.mCallback46 = IndexedClickListener(this, 2)
        // Called last so the first pass registers both flows and attaches the listeners.
        invalidateAll()
    }
}
