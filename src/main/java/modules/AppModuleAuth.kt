/*
 * Adds two AppModule providers: the DKT issuer URL, read from ServerSettings, and a DeeplinkRouter
 * built over every DeeplinkHandler the component collects.
 */
package modules

import app.deeplink2.DeeplinkRouter
import deeplink.DeeplinkHandler

/*
 * AppModule's DKT issuer and deeplink values.
 */

/** The DKT identity server: the stand-in server's identity provider (see [ServerSettings]). */
fun AppModule.provideDktConnectIssuerUri(): String = ServerSettings.dktIssuerUrl()

fun AppModule.provideDeeplinkProcessor(parsers: Set<@JvmSuppressWildcards DeeplinkHandler>): DeeplinkRouter = DeeplinkRouter(parsers)
