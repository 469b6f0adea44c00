package app.exercise.subscriptions

/** The exercise view models' base class under the name their subclasses use. */
typealias BaseExerciseViewModel<T, E> = BaseExerciseViewModelImpl<T, E>
