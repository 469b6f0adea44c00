package app.injection

/**
 * Dagger's factory of [LessonItemMapper] (the form dagger-compiler generates).
 */
class LessonItemMapper_Factory : dagger.internal.Factory<LessonItemMapper> {
    override fun get(): LessonItemMapper = newInstance()

    object InstanceHolder {
        private val INSTANCE = LessonItemMapper_Factory()
        @JvmStatic
        fun getInstance(): LessonItemMapper_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): LessonItemMapper_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): LessonItemMapper = LessonItemMapper()
    }
}
