package modules

import app.user.repository.UserRepository
import auth.login.AuthCallbackHandler
import auth.login.DktIdentityProviderImpl
import auth.login.SocialAuthenticator
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.internal.InstanceFactory

/** AppModule's social sign-in (Google, Facebook, DKT), through its factory in app.di2. */
fun AppModule.provideSocialAuthenticator(
    googleSignInOptions: GoogleSignInOptions,
    userRepository: UserRepository,
    dktIdentityProvider: DktIdentityProviderImpl,
    currentLanguageCode: String,
    androidId: String,
    deviceName: String
): SocialAuthenticator = app.di2.DktIdentityProvider(this, InstanceFactory.create(googleSignInOptions),
    InstanceFactory.create(userRepository), InstanceFactory.create<AuthCallbackHandler>(dktIdentityProvider),
    InstanceFactory.create(currentLanguageCode), InstanceFactory.create(androidId), InstanceFactory.create(deviceName)).get()
