/*
 * Checks the lesson content view model's audio path with a real ExoPlayer under Robolectric.
 * Setting content that carries an Audio selects audio as the media type, and a
 * SlowAudioPlaybackStrategyImpl attached to the view model loads that audio at normal speed.
 * Loading the same audio again while the player state holds it switches the player to slow speed
 * on the same URI. The fixture supplies the user repository, user settings at their defaults and
 * the looper-pumping await.
 */
package app.lessoncontent

import androidx.media3.exoplayer.ExoPlayer
import app.audio.slowplayback.AudioPlayerImpl
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.PlaybackSpeed
import app.audio.slowplayback.SlowAudioPlaybackStrategyImpl
import app.lesson2.StandInLessonFixture
import app.lesson2.StandInLessonFixture.Crashes
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import youtube.player2.PlayerViewModel

/**
 * The lesson content page hands its audio to the audio player; a tap plays it, and with the slow
 * playback setting on the next tap on the not yet started audio plays it again at 70% speed.
 */
@RunWith(RobolectricTestRunner::class)
class LessonContentAudioTest {
    /**
     * The fixture also starts a server and signs in; this test uses only its users, its settings
     * and await.
     */
    private val fixture = StandInLessonFixture()
    private val exoPlayer = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        scope.cancel()
        exoPlayer.release()
        fixture.close()
    }

    @Test
    fun playsTheContentAudioAndSlowsItDown() {
        val player = AudioPlayerImpl(exoPlayer)
        val content = LessonContentViewModelImpl(
            Crashes, fixture.users, PlayerViewModel(Crashes, fixture.users),
            AudioPlayerViewModelImpl(Crashes, fixture.users, player)
        )
        // The same AudioPlayerImpl is wrapped by the audio view model and also set directly, so
        // every check reads one ExoPlayer.
        content.setAudioPlayer(player)
        val audio = Audio("file:///android_asset/none.mp3")
        content.setLessonContent(LessonContent(emptyList(), null, ContentInstruction.AUDIO, null, audio, ContentType.VIDEO_AUDIO))
        // Waits until the view model has processed the content and picked audio as the shown
        // medium.
        fixture.await { content.selectedMediaType.value == ChatbotAction.AUDIO }
        assertEquals(true, content.isAudioAvailable.value)
        assertEquals(false, content.isVideoAvailable.value)

        // User settings come from empty preferences, so the strategy sees its setting at the
        // default value.
        val strategy = SlowAudioPlaybackStrategyImpl(StandInLessonFixture.Settings)
        // Attached to the test scope, so its work stops when tearDown cancels that scope.
        strategy.attach(scope, content)
        strategy.loadAudio(audio)
        // A media item on the player shows the first load reached ExoPlayer.
        fixture.await { exoPlayer.currentMediaItem != null }
        assertEquals(1.0f, exoPlayer.playbackParameters.speed)

        // Loaded but not started yet: the next tap switches to slow playback.
        fixture.await { content.playerState.value.audio == audio }
        // The wait above makes sure playerState already holds this audio, which is the case in
        // which this second call switches speed.
        strategy.loadAudio(audio)
        fixture.await { content.playerState.value.audio?.playbackSpeed == PlaybackSpeed.SLOW }
        // PlaybackSpeed.SLOW reaches ExoPlayer as a speed factor of 0.7.
        assertEquals(0.7f, exoPlayer.playbackParameters.speed)
        // Slowing down keeps the same media URI instead of loading another file.
        assertEquals("file:///android_asset/none.mp3", exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
    }
}
