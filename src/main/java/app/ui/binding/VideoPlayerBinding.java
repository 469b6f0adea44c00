/*
 * Abstract binding for a YouTube player card with previous and next buttons in a controls
 * container. Its one variable, a PlayerController, is stored by a subclass through setPlayerData,
 * and two observable listener slots are reserved in ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import youtube.player2.PlayerController;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ConstraintLayout controlsContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final YouTubePlayerView youTubePlayerView;
    /**
     * Null until the subclass setter writes it.
     */
    public PlayerController mPlayerData;

    /**
     * previousButton and nextButton are both ImageButton, so swapping the first two view arguments
     * would silently swap their roles.
     */
    public VideoPlayerBinding(Object bindingComponent, View root, ImageButton previousButton, ImageButton nextButton, ConstraintLayout controlsContainer, CardView cardView, YouTubePlayerView youTubePlayerView) {
        super(bindingComponent, root, 2);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.controlsContainer = controlsContainer;
        this.cardView = cardView;
        this.youTubePlayerView = youTubePlayerView;
    }

    public abstract void setPlayerData(PlayerController playerData);
}
