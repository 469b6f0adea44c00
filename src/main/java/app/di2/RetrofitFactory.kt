/*
 * Each get() returns a fresh Gson from a GsonBuilder with JsonAdapterFactory registered; create()
 * is called only after all the builder setup.
 */
package app.di2

import dagger.internal.Factory
import json.JsonAdapterFactory

class RetrofitFactory(
  private val module: NetworkModule
) : Factory<Any> {
  override fun get(): Any {
    val builder = com.google.gson.GsonBuilder()
    builder.registerTypeAdapterFactory(JsonAdapterFactory())
    builder.c()
    val gson: com.google.gson.Gson = builder.create()
    return gson
  }
}
