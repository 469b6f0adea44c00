package app.exercise.api;

import app.remote.routing.EvaluationApi;

/**
 * Wraps the evaluation API in a new ExerciseRepositoryImpl on every get().
 */
public final class ExerciseApiFactory implements tm.b_2 {
    private final ym.a_2<EvaluationApi> exerciseApiServiceProvider;

    public ExerciseApiFactory(tm.d_2 exerciseApiServiceProvider) {
        this.exerciseApiServiceProvider = exerciseApiServiceProvider;
    }

    @Override
    public Object get() {
        return new ExerciseRepositoryImpl(exerciseApiServiceProvider.get());
    }
}
