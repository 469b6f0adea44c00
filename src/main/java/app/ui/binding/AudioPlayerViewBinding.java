/*
 * Abstract data-binding base for the audio player layout. It exposes the play button and seek bar,
 * and holds a player-state variable that concrete bindings store and bind through setPlayerState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.audio.slowplayback.AudioPlayerController;

public abstract class AudioPlayerViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final SeekBar slider;

    public AudioPlayerViewBinding(Object _bindingComponent, View _root, ImageButton playButton, SeekBar slider) {
        // Reserves four observable local-field slots that concrete subclasses can register
        // observables against.
        super(_bindingComponent, _root, 4);
        this.playButton = playButton;
        this.slider = slider;
    }

    public abstract void setPlayerState(AudioPlayerController playerState);

    public AudioPlayerController playerState;
}
