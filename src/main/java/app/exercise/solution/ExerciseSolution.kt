package app.exercise.solution

/** A single-choice solution as the view models send it for evaluation. */
typealias ExerciseSolution = ExerciseWithSingleChoiceSolution
