package review

/**
 * Dagger's factory of [InAppReviewAdapter] (the form dagger-compiler generates).
 */
class InAppReviewAdapter_Factory : dagger.internal.Factory<InAppReviewAdapter> {
    override fun get(): InAppReviewAdapter = newInstance()

    object InstanceHolder {
        private val INSTANCE = InAppReviewAdapter_Factory()
        @JvmStatic
        fun getInstance(): InAppReviewAdapter_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): InAppReviewAdapter_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): InAppReviewAdapter = InAppReviewAdapter()
    }
}
