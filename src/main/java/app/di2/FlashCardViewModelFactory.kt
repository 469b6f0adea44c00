/*
 * Supplies the lesson shared view model to the flash card bottom sheet, scoped to the host
 * activity rather than to the sheet. get fetches the fragment and delegates to
 * provideFlashCardViewModel. That method looks the view model up in the activity's store and
 * creates one through ViewModelFactoryAdapter only when none is stored yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import dagger.internal.Factory
import javax.inject.Provider

class FlashCardViewModelFactory : Factory<Any> {
  private lateinit var fragmentProvider: Provider<FlashCardBottomSheetFragment>

  private lateinit var module: FlashCardBottomSheetModule

  private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

  constructor(
    fragmentProvider: Provider<FlashCardBottomSheetFragment>,
    module: FlashCardBottomSheetModule,
    providerProvider: Provider<LessonSharedViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.module = module
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    val obj = fragmentProvider.get()
    return provideFlashCardViewModel(module, obj, providerProvider)
  }

  public companion object {
    @JvmStatic
    public fun provideFlashCardViewModel(
      module: FlashCardBottomSheetModule,
      fragment: FlashCardBottomSheetFragment,
      provider: Provider<LessonSharedViewModelImpl>,
    ): LessonSharedViewModel {
      // requireActivity throws IllegalStateException if the sheet is not attached. Using the
      // activity's store gives every lookup of LessonSharedViewModelImpl against the same activity
      // the same instance.
      val activity = fragment.requireActivity()
      val viewModel: LessonSharedViewModel =
        ViewModelProvider(activity, ViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
      MiscUtils.checkProvidesNotNull(viewModel)
      return viewModel
    }
  }
}
