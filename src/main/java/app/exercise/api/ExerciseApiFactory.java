/*
 * Dagger factory that builds a new ExerciseRepositoryImpl on each get call, wrapping the
 * EvaluationApi drawn from its single provider at that time.
 */
package app.exercise.api;

import app.remote.routing.EvaluationApi;

public final class ExerciseApiFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<EvaluationApi> exerciseApiServiceProvider;

    public ExerciseApiFactory(dagger.internal.Provider exerciseApiServiceProvider) {
        this.exerciseApiServiceProvider = exerciseApiServiceProvider;
    }

    @Override
    public Object get() {
        return new ExerciseRepositoryImpl(exerciseApiServiceProvider.get());
    }
}
