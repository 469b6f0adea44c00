package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import dagger.internal.Factory
import javax.inject.Provider
import youtube.player2.PlayerViewModel
import youtube.player2.PlayerViewModelFactory

/**
 * Provides the player view model scoped to LessonContentFragment, so it lives as long as that
 * fragment's view model store.
 */
class LessonContentViewModelFactory2(module: LessonContentModule, fragmentProvider: Provider<LessonContentFragment>, providerProvider: PlayerViewModelFactory) : Factory<Any> {
    private val module: LessonContentModule
    private val fragmentProvider: Provider<LessonContentFragment>
    private val providerProvider: Provider<PlayerViewModel>
    override fun get(): Any {
        val fragment = fragmentProvider.get()
        // Returns the stored instance if one exists; otherwise providerProvider creates it once
        // through ViewModelFactoryCopy.
        return MiscUtils.checkProvidesNotNull(
            ViewModelProvider(
                fragment,
                ViewModelFactoryCopy(providerProvider)
            )[PlayerViewModel::class.java]
        )
    }

    init {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
