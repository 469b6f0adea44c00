/*
 * Hands out one shared factory from create, while get builds a new LessonItemNavigationFactoryImpl
 * on every call, since newInstance only calls the no-argument constructor.
 */
package app.lesson.navigation

/**
 * Dagger's factory of [LessonItemNavigationFactoryImpl] (the form dagger-compiler generates).
 */
class LessonItemNavigationFactoryImpl_Factory : dagger.internal.Factory<LessonItemNavigationFactoryImpl> {
    override fun get(): LessonItemNavigationFactoryImpl = newInstance()

    object InstanceHolder {
        // Created once, when the holder object is first used, so create always returns this same
        // factory.
        private val INSTANCE = LessonItemNavigationFactoryImpl_Factory()
        @JvmStatic
        fun getInstance(): LessonItemNavigationFactoryImpl_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): LessonItemNavigationFactoryImpl_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): LessonItemNavigationFactoryImpl = LessonItemNavigationFactoryImpl()
    }
}
