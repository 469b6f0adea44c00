package app.model

/**
 * Simple class that can represent result of a process with data loading or any other boolean
 * result.
 * Instances of this class are immutable.
 */
@Suppress("DataClassPrivateConstructor")
sealed class Result<out T : Any> {
    /**
     * Representation of the result stored inside instance of [Result]
     *
     * @see Result.Success
     */
    open val data: T? = null

    /**
     * Indicates that instance of Result was created without any data that should be stored within
     */
    class Empty<out T : Any> : Result<T>()

    /**
     * Indicates successful result of processing
     */
    data class Success<out T : Any> internal constructor(override val data: T) : Result<T>()

    /**
     * Indicates pending result of processing
     */
    class Pending<out T : Any> : Result<T>()
}
