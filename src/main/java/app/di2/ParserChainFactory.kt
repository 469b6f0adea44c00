/*
 * Builds a DeeplinkRouter from the full set of DeeplinkHandler bindings that the SetFactory
 * yields. An empty set still produces a router.
 */
package app.di2

import modules.AppModule
import deeplink.DeeplinkHandler
import app.deeplink2.DeeplinkRouter

class ParserChainFactory(
  private val module: AppModule,
  parsersProvider: dagger.internal.SetFactory<DeeplinkHandler>
) : dagger.internal.Factory<DeeplinkRouter> {
  private val parsersProvider: javax.inject.Provider<Set<DeeplinkHandler>>

  override fun get(): DeeplinkRouter {
    val parsers = parsersProvider.get()
    // A new router is made on each get() call.
    return DeeplinkRouter(parsers)
  }

  init {
    this.parsersProvider = parsersProvider
  }
}
