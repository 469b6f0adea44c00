package modules

import api.UserApi
import app.di2.NetworkModule
import app.di2.UserRepositoryProvider
import app.remote.routing.LevelInfoApi
import dagger.internal.InstanceFactory
import retry.RetryController

/** The learning timer's API (level info on the main and the v2 domain). */
fun NetworkModule.provideTimerApiService(userApi: UserApi, userApiForV2Domain: UserApi, retryController: RetryController): LevelInfoApi =
    UserRepositoryProvider(this, InstanceFactory.create(userApi), InstanceFactory.create(userApiForV2Domain),
        InstanceFactory.create(retryController)).get()
