/*
 * Tests SlowAudioPlaybackStrategyImpl against a real AudioPlayerImpl that wraps an ExoPlayer under
 * Robolectric. The strategy reads the slow-playback setting through a UserSettingsRepository and
 * the player state through an AudioPlayerController. The PlayerController here records what is
 * queued and how often resume is called. On resume it loads the last queued audio into the real
 * player, so a queued speed reaches the ExoPlayer. Together these show when a click queues the
 * audio at a new speed and when it only resumes. A last test shows that AudioPlayerImpl keeps a
 * prepared item when the URL is the same.
 */
package app.audio.slowplayback

import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.media3.exoplayer.ExoPlayer
import app.dto.UserSettingsDto
import app.injection.PlaybackState
import app.user.settings.SettingFlow
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlowAudioPlaybackTest {

    /**
     * Each test instance builds one ExoPlayer on the Robolectric application and releases it in
     * tearDown.
     */
    private val exoPlayer = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
    /**
     * With Unconfined, coroutines launched in this scope start right away on the calling thread
     * and run until their first suspension.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        // The scope is cancelled before the player is released, so nothing launched in it keeps
        // running against a released player.
        scope.cancel()
        exoPlayer.release()
    }

    /**
     * Backs every setting with a live preferences flow, so a test can change a setting after the
     * strategy is attached. Saving reports true and the other operations do nothing.
     */
    private class SettingsFlow(private val preferences: Flow<Preferences>) : UserSettingsRepository {
        override fun getSetting(key: SettingKey, defaultValue: Boolean) = SettingFlow(preferences, key, defaultValue)
        override fun saveSettings(settings: Map<SettingKey, Boolean?>): Flow<Boolean> = flowOf(true)
        override suspend fun clearSettings() {}
        override suspend fun fetchSettings() {}
        override suspend fun persistSettings(settings: UserSettingsDto) {}
    }

    /** Settings answer from a preferences snapshot, as the DataStore-backed repository does. */
    private class SettingsSnapshot(private val preferences: Preferences) : UserSettingsRepository {
        /**
         * Each lookup wraps a flow that emits the fixed snapshot once, so the setting cannot
         * change during a test.
         */
        override fun getSetting(key: SettingKey, defaultValue: Boolean) =
            SettingFlow(flowOf(preferences), key, defaultValue)
        override fun saveSettings(settings: Map<SettingKey, Boolean?>): Flow<Boolean> = flowOf(true)
        override suspend fun clearSettings() {}
        override suspend fun fetchSettings() {}
        override suspend fun persistSettings(settings: UserSettingsDto) {}
    }

    /** Forwards to the real AudioPlayerImpl, reporting the state the strategy reads. */
    private class PlayerController(val player: AudioPlayer, state: AudioPlayerState) : AudioPlayerController {
        /**
         * Audios the strategy asked to queue, in call order. Queueing alone never loads anything
         * into the player.
         */
        val queued = mutableListOf<Audio>()
        /**
         * Number of resume calls the strategy made.
         */
        var resumed = 0
        /**
         * Fixed for the whole test: the strategy always sees the state passed in, for example
         * PAUSED with or without progress.
         */
        override val playerState: StateFlow<AudioPlayerState> = MutableStateFlow(state)
        override val playbackInProgressFlow = MutableStateFlow(false)
        override val isPlayingFlow = MutableStateFlow(false)
        override val mutedFlow = MutableStateFlow(false)
        override fun queueAudio(audio: Audio, autoPlay: Boolean) { queued += audio }
        /**
         * Loads the most recently queued audio, if there is one, into the real AudioPlayerImpl.
         * This is the only path by which the strategy's choice of speed reaches the ExoPlayer.
         */
        override fun resume() { resumed++; queued.lastOrNull()?.let(player::load) }
        override fun release() {}
        override fun setAutoPlay(value: Boolean) {}
        override fun setAudioPlayer(audioPlayer: AudioPlayer) {}
        override fun playAudio(audio: Audio) {}
        override fun play() {}
        override fun pausePlayback() {}
        override fun setMuted(value: Boolean) {}
        override fun seekToPosition(position: Int) {}
    }

    @Test
    fun clickOnUnstartedAudioPlaysItSlowOnTheExoPlayer() {
        val player = AudioPlayerImpl(exoPlayer)
        // The state is PAUSED with no progress. With empty preferences the strategy treats slow
        // playback as on, so it queues this audio at SLOW.
        val controller = PlayerController(player, AudioPlayerState(playbackState = PlaybackState.PAUSED))
        val strategy = SlowAudioPlaybackStrategyImpl(SettingsSnapshot(emptyPreferences()))
        strategy.attach(scope, controller)

        val audio = Audio("file:///android_asset/none.mp3")
        strategy.loadAudio(audio)
        // Idling the main looper runs the work the player posted there before its parameters and
        // state are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The strategy queued one copy of the audio with playbackSpeed SLOW and resumed once, and
        // that resume loaded the copy.
        assertEquals(listOf(audio.copy(playbackSpeed = PlaybackSpeed.SLOW)), controller.queued)
        assertEquals(1, controller.resumed)
        // The ExoPlayer ends at speed 0.7 with the same URI, so AudioPlayerImpl applied SLOW as
        // 0.7 and passed the URL through unchanged.
        assertEquals(0.7f, exoPlayer.playbackParameters.speed)
        assertEquals("file:///android_asset/none.mp3", exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        val state = runBlocking { player.state.first() }
        assertEquals(PlaybackSpeed.SLOW, state.audio?.playbackSpeed)
    }

    @Test
    fun startedAudioKeepsItsSpeedWhileTheSettingIsOn() {
        // A currentProgress of 1200 marks the audio as started. With the setting on, the strategy
        // queues nothing and only resumes, so the player keeps its current speed.
        val controller = PlayerController(AudioPlayerImpl(exoPlayer),
            AudioPlayerState(playbackState = PlaybackState.PAUSED, currentProgress = 1200))
        val strategy = SlowAudioPlaybackStrategyImpl(SettingsSnapshot(emptyPreferences()))
        strategy.attach(scope, controller)

        strategy.loadAudio(Audio("file:///a.mp3"))

        assertEquals(emptyList<Audio>(), controller.queued)
        assertEquals(1, controller.resumed)
    }

    @Test
    fun settingSwitchedOffTurnsASlowAudioBackToNormal() {
        // A MutableStateFlow lets the test flip the setting after attach, because SettingsFlow
        // hands this same flow to every SettingFlow.
        val preferences = MutableStateFlow(emptyPreferences())
        val controller = PlayerController(AudioPlayerImpl(exoPlayer), AudioPlayerState(playbackState = PlaybackState.PAUSED))
        val strategy = SlowAudioPlaybackStrategyImpl(SettingsFlow(preferences))
        strategy.attach(scope, controller)
        strategy.loadAudio(Audio("file:///a.mp3"))
        assertEquals(PlaybackSpeed.SLOW, controller.queued.last().playbackSpeed)

        // Stores false under the setting's shared key. The live flow carries it, so the next click
        // sees slow playback switched off.
        preferences.value = preferencesOf(booleanPreferencesKey(SettingKey.SLOW_AUDIO_PLAYBACK.sharedKey) to false)
        // The state is still PAUSED with no progress, so the same URL is queued again, this time
        // at NORMAL.
        strategy.loadAudio(Audio("file:///a.mp3"))
        assertEquals(PlaybackSpeed.NORMAL, controller.queued.last().playbackSpeed)

        // Once back at NORMAL, further clicks with the setting off leave the speed alone.
        strategy.loadAudio(Audio("file:///a.mp3"))
        // Two queued audios and three resumes: every click resumes, but only the first two clicks
        // changed the speed.
        assertEquals(2, controller.queued.size)
        assertEquals(3, controller.resumed)
    }

    @Test
    fun sameUrlIsNotPreparedAgainButTakesTheNewSpeed() {
        val player = AudioPlayerImpl(exoPlayer)
        // The same URL is loaded twice and only the speed differs.
        player.load(Audio("file:///a.mp3", PlaybackSpeed.SLOW))
        val item = exoPlayer.currentMediaItem
        player.load(Audio("file:///a.mp3", PlaybackSpeed.NORMAL))

        // assertSame shows the MediaItem was not replaced, while the speed moved from slow to 1.0.
        assertSame(item, exoPlayer.currentMediaItem)
        assertEquals(1.0f, exoPlayer.playbackParameters.speed)

        // stop clears the media item and reports IDLE through the player's state flow.
        player.stop()
        assertNull(exoPlayer.currentMediaItem)
        assertEquals(PlaybackState.IDLE, runBlocking { player.state.first() }.playbackState)
    }
}
