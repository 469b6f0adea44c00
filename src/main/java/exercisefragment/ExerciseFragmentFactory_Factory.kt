package exercisefragment

/**
 * Dagger's factory of [ExerciseFragmentFactory] (the form dagger-compiler generates).
 */
class ExerciseFragmentFactory_Factory : dagger.internal.Factory<ExerciseFragmentFactory> {
    override fun get(): ExerciseFragmentFactory = newInstance()

    object InstanceHolder {
        private val INSTANCE = ExerciseFragmentFactory_Factory()
        @JvmStatic
        fun getInstance(): ExerciseFragmentFactory_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): ExerciseFragmentFactory_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): ExerciseFragmentFactory = ExerciseFragmentFactory()
    }
}
