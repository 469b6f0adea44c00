package modules

import app.deeplink2.DeeplinkRouter
import deeplink.DeeplinkHandler

/*
 * AppModule's DKT issuer and deeplink values.
 */

/** The DKT identity server: the stand-in server (see [ServerSettings]). */
fun AppModule.provideDktConnectIssuerUri(): String = ServerSettings.baseUrl() + "dkt/"

fun AppModule.provideDeeplinkProcessor(parsers: Set<@JvmSuppressWildcards DeeplinkHandler>): DeeplinkRouter = DeeplinkRouter(parsers)
