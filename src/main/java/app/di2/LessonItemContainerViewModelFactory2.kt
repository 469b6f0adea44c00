/*
 * Supplies a LessonItemContainerView for one LessonItemContainerFragment. get() resolves the
 * fragment and fetches LessonItemContainerViewModelImpl from the fragment's own ViewModel store,
 * built through ViewModelFactoryCopy. Together with the Alt factory, this lets the fragment hold
 * both its private view model and the activity-wide shared one.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import app.di.player.LessonItemContainerView
import app.di.player.LessonItemContainerViewModelImpl

class LessonItemContainerViewModelFactory2 : dagger.internal.Factory<LessonItemContainerView> {
  private lateinit var module: LessonItemContainerModule

  private lateinit var fragmentProvider: javax.inject.Provider<LessonItemContainerFragment>

  private lateinit var providerProvider: javax.inject.Provider<LessonItemContainerViewModelImpl>

  constructor(
    module: LessonItemContainerModule,
    fragmentProvider: javax.inject.Provider<LessonItemContainerFragment>,
    providerProvider: javax.inject.Provider<LessonItemContainerViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  /**
   * The fragment comes from its provider on each call.
   */
  override fun get(): LessonItemContainerView {
    return provideLessonItemContainerViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun provideLessonItemContainerViewModel(
      module: LessonItemContainerModule,
      fragment: LessonItemContainerFragment,
      provider: javax.inject.Provider<LessonItemContainerViewModelImpl>
    ): LessonItemContainerView {
      // The owner is the fragment, not the activity, so this instance is private to the fragment
      // and is reused on repeat lookups for it.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(LessonItemContainerViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
