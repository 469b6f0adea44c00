/*
 * Builds the AudioPlayerViewModelImpl for a BlanksFragment and keeps it in that fragment's own
 * ViewModelStore. The constructor stores the module, the fragment provider and the view-model
 * provider. Each get() then resolves the fragment, looks the class up through a ViewModelProvider
 * over it, and passes the result through MiscUtils.checkProvidesNotNull.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Factory
import javax.inject.Provider

class BlanksExerciseViewModelFactory(module: BlanksModule, fragmentProvider: Provider<BlanksFragment>, providerProvider: LessonContentViewModelProvider) : Factory<Any> {
    private val module: BlanksModule
    private val fragmentProvider: Provider<BlanksFragment>
    private val providerProvider: Provider<AudioPlayerViewModelImpl>
    /**
     * Repeated calls for the same fragment return the one stored instance. ViewModelProvider calls
     * ViewModelFactoryCopy only when the fragment's store has no AudioPlayerViewModelImpl yet.
     */
    override fun get(): Any {
        val fragment = fragmentProvider.get()
        return MiscUtils.checkProvidesNotNull(
            ViewModelProvider(
                fragment,
                ViewModelFactoryCopy(providerProvider)
            )[AudioPlayerViewModelImpl::class.java]
        )
    }

    init {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider as Provider<AudioPlayerViewModelImpl>
    }
}
