package app.di2

import api.ExerciseEvaluationApi
import app.util2.MiscUtils
import ym.a_2

class ApiServiceProvider2(
    private val module: NetworkModule,
    retrofitProvider: tm.d_2<pr.a0_2>
) : tm.b_2<ExerciseEvaluationApi> {
    private val retrofitProvider: a_2<pr.a0_2> = retrofitProvider

    override fun get(): ExerciseEvaluationApi {
        // Builds the endpoint interface from the shared client and aborts if the result is null.
        val api = retrofitProvider.get()
            .b(ExerciseEvaluationApi::class.java)
        MiscUtils.checkProvidesNotNull(api)
        return api
    }
}
