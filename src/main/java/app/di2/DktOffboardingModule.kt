package app.di2

import dagger.Module

/** Module of the offboarding screen; its view models come through the factories in this package. */
@Module
class DktOffboardingModule
