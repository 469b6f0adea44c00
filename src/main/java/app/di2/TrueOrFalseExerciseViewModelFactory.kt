/*
 * Supplies the fragment-scoped ImageDescriptorViewModel for the true-or-false picture exercise.
 * get() resolves the fragment, and the static helper looks up ImageDescriptorViewModelImpl in that
 * fragment's ViewModelStore through ViewModelFactoryCopy, then casts the result to the
 * TrueOrFalsePictureExercise-typed interface. The same fragment also gets the activity-wide
 * LessonSharedViewModel from TrueOrFalseActivityViewModelFactory.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import dagger.internal.Factory
import imagedescriptor.ImageDescriptorViewModel
import imagedescriptor.ImageDescriptorViewModelImpl
import javax.inject.Provider

class TrueOrFalseExerciseViewModelFactory : Factory<Any> {
  private lateinit var module: TrueOrFalsePictureModule

  private lateinit var fragmentProvider: Provider<TrueOrFalsePictureFragment>

  private
      lateinit var providerProvider: Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>>

  constructor(
    module: TrueOrFalsePictureModule,
    fragmentProvider: Provider<TrueOrFalsePictureFragment>,
    providerProvider: Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideTrueOrFalseExerciseViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    /**
     * ViewModelProvider is keyed by the raw ImageDescriptorViewModelImpl class because the type
     * argument is erased. The cast is therefore unchecked, and any ImageDescriptorViewModelImpl
     * stored in this fragment under that key is returned, whatever its type argument.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provideTrueOrFalseExerciseViewModel(module: TrueOrFalsePictureModule,
        fragment: TrueOrFalsePictureFragment,
        provider: Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>>): ImageDescriptorViewModel<TrueOrFalsePictureExercise> =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(ImageDescriptorViewModelImpl::class.java) as ImageDescriptorViewModel<TrueOrFalsePictureExercise>)
  }
}
