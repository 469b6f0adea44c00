/*
 * Runs a learning-time countdown for users who are not pro, driven by a ticker and corrected by
 * backend syncs. While the state is BURN_LEARNING_TIME, each tick removes one remaining learning
 * second. At zero the state turns to WAIT_TO_REFILL_LEARNING_TIME, spent time is reported, and
 * refill seconds count down until a new session is fetched. syncTimer and startSession both write
 * the shared timer, last-sync baseline and appearance from a fetchLevelInfo response, and start()
 * switches burning on.
 */
package app.content

import app.remote.routing.LevelInfoApi
import app.classroom.events.ClassroomEventBus
import api.request.SyncTimerRequest
import app.user.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import kotlin.math.max

class LearningTimerImpl(
    private val timerApiService: LevelInfoApi,
    private val userRepository: UserRepository,
    coroutineScope: CoroutineScope,
    ticker: Ticker,
    private val eventBus: ClassroomEventBus
) : ContentStateHolder {


    private val ticker: StateFlow<Unit>
    /**
     * Baseline for lessonFlow: seconds spent are this value minus the current remaining seconds.
     * Written by syncTimer and startSession.
     */
    private var remainingLearningSecondsAtLastSync: Long = 0
    private var secondsUntilUserCanLearnAgainAtLastSync: Long = 0

    private var _timerTime = MutableStateFlow(TimerTime(0, 0))
    private val timerTime: StateFlow<TimerTime> = _timerTime.asStateFlow()
    override val errorState: StateFlow<TimerTime>
        get() = timerTime

    private val _countBackState: MutableStateFlow<TimerProgress> = MutableStateFlow(TimerProgress.PAUSED)
    private val timerState: StateFlow<TimerProgress> = _countBackState.asStateFlow()
    override val sessionState: StateFlow<TimerProgress>
        get() = timerState

    /**
     * Pro users map to HIDE and everyone else, including a null user, to SHOW. The value stays
     * UNINITIALIZED until the repository first emits.
     */
    private val timerVisibility: StateFlow<TimerVisibility> = userRepository.get(100).mapNotNull {
        if (it?.isPro == true) TimerVisibility.HIDE else TimerVisibility.SHOW
    }.stateIn(coroutineScope, SharingStarted.Eagerly, TimerVisibility.UNINITIALIZED)
    override val bannerState: StateFlow<TimerVisibility> get() = timerVisibility

    /**
     * Every access builds a new cold flow. It sets PAUSED before the pro check, so pro users stop
     * burning without any backend call.
     */
    override val lessonFlow: Flow<TimerTime>
        get() = flow {
            _countBackState.value = TimerProgress.PAUSED
            val user = userRepository.currentUser()
            if (user.isPro) {
                return@flow
            }
            // Example: a baseline of 300 and 240 now remaining gives (300 - 240) * 1000 = 60000
            // ms. A zero difference makes syncTimer return the current value with no request.
            val spentMillis = (remainingLearningSecondsAtLastSync - timerTime.value.remainingLearningSeconds) *
                1000
            emit(syncTimer(spentMillis, false))
        }



    override val progressFlow: Flow<TimerTime>
        get() = flow {
            // Passing -1 is nonzero, so syncTimer always makes the backend call here.
            emit(syncTimer(-1, false))
        }


    /**
     * Passing false means a pro user without a sales flow gets DEFAULT appearance.
     */
    override val reviewFlow: Flow<TimerTime>
        get() = startSession(false)


    private val _timerAppearance = MutableStateFlow(TimerAppearance.DEFAULT)
    private val timerAppearance: StateFlow<TimerAppearance> = _timerAppearance.asStateFlow()
    override val userState : StateFlow<TimerAppearance>
        get() = timerAppearance

    init {
        // Ticks only count for users who are not pro
        this.ticker = ticker.tickerFlow.filterNot {
            userRepository.currentUser().isPro
        }.onEach{
                if (_countBackState.value == TimerProgress.BURN_LEARNING_TIME) {
                    val newRemainingSeconds = timerTime.value.remainingLearningSeconds - 1

                    // Skips ticks that arrive once the count is already below one, so the value
                    // never goes negative.
                    if (newRemainingSeconds < 0) {
                        return@onEach
                    }

                    if (newRemainingSeconds == 0L) {
                        // Out of learning time: wait for the refill and sync with the backend.
                        _countBackState.value = TimerProgress.WAIT_TO_REFILL_LEARNING_TIME
                        // The sync runs detached and its errors are swallowed. lessonFlow sets
                        // PAUSED when it runs, so the last branch below moves the state back to
                        // waiting on a later tick if refill seconds remain.
                        lessonFlow.catch {  }.launchIn(coroutineScope)
                    }

                    _timerTime.value = _timerTime.value.copy(
                        remainingLearningSeconds = newRemainingSeconds
                    )

                } else if (_countBackState.value == TimerProgress.WAIT_TO_REFILL_LEARNING_TIME) {
                    val newSeconds = timerTime.value.remainingRefillSeconds - 1
                    // When the count reaches zero, a new session is requested. If it fails, the
                    // non-positive count is stored, so each later tick retries.
                    if (newSeconds <= 0) {
                        startSession(true)
                            .catch {
                                _timerTime.value = _timerTime.value.copy(
                                    remainingRefillSeconds = newSeconds
                                )
                            }
                            .launchIn(coroutineScope)
                    } else {
                        _timerTime.value = _timerTime.value.copy(
                            remainingRefillSeconds = newSeconds
                        )
                    }
                } else if (timerTime.value.remainingLearningSeconds == 0L
                    && timerTime.value.remainingRefillSeconds > 0L
                ) {
                    // If somehow got state paused with 0 learning seconds left
                    _countBackState.value = TimerProgress.WAIT_TO_REFILL_LEARNING_TIME
                }
            }.stateIn(coroutineScope, SharingStarted.Eagerly, Unit)
    }

    /**
     * The only code shown that enters BURN_LEARNING_TIME.
     */
    override fun start() {
        _countBackState.value = TimerProgress.BURN_LEARNING_TIME
    }

    // Stops burning learning time and reports the seconds spent since the last sync.
    override fun pause(): Flow<Unit> = lessonFlow.map { }

    // Reports the spent learning time and stores the timer state returned by the backend
    private suspend fun syncTimer(passedSession: Long, isPro: Boolean): TimerTime {
        // Zero spent time skips the network call and leaves all state unchanged.
        if (passedSession == 0L) {
            return timerTime.value
        }
        timerApiService.fetchLevelInfo(SyncTimerRequest(passedSession, isPro)).let {
                // Millis become whole seconds by integer division: 90500 gives 90. Missing
                // statistics give 0.
                remainingLearningSecondsAtLastSync = (it.zenreRiaStatistics?.availableMillis ?: 0)  / 1000
                secondsUntilUserCanLearnAgainAtLastSync = (it.zenreRiaStatistics?.millisUntilCanLearnAgain ?: 0)  / 1000
                _timerAppearance.value =
                     if (it.salesInfo.hasActiveSalesFlow()) {
                        TimerAppearance.SALES_OFFER
                    } else {
                        TimerAppearance.DEFAULT
                    }
            }
        // Refill seconds are clamped at 0, so a negative response shows as 0. The result is also
        // published as the timer value.
        return TimerTime(
            remainingLearningSecondsAtLastSync,
            max(secondsUntilUserCanLearnAgainAtLastSync, 0)
        ).also { _timerTime.value = it }
    }

    private fun startSession(startForLesson: Boolean): Flow<TimerTime> =
        flow {
            // A new session's statistics come from the backend (sync_timer) onto the user.
            userRepository.currentUser().let { user -> if (user.isPro) user else timerApiService.fetchLevelInfo(
                SyncTimerRequest(-1, true)).let { user.copy(lessonsStatistics = it, salesInfo = it.salesInfo) } }.let {
                // Pro users keep their current remaining seconds. For other users the backend
                // value resets the countdown.
                val remainingSeconds = if (it.isPro) timerTime.value.remainingLearningSeconds else
                    (it.lessonsStatistics?.zenreRiaStatistics?.availableMillis ?: 0) / 1000
                remainingLearningSecondsAtLastSync = remainingSeconds
                _timerTime.value =
                TimerTime(
                    remainingSeconds,
                    (it.lessonsStatistics?.zenreRiaStatistics?.millisUntilCanLearnAgain ?: 0) / 1000,
                )
                // An active sales flow always wins. Otherwise pro users get SALES_OFFER only when
                // startForLesson is true, which is the refill-tick path.
                _timerAppearance.value =
                     if (it.salesInfo.hasActiveSalesFlow()) {
                        TimerAppearance.SALES_OFFER
                    } else if (it.isPro && !startForLesson) {
                        TimerAppearance.DEFAULT
                    } else if (it.isPro) {
                        TimerAppearance.SALES_OFFER
                    } else {
                        TimerAppearance.DEFAULT
                    }
                emit(timerTime.value)
            }
        }
}
