package app.di2

/**
 * Empty marker type that declares no bindings.
 */
class EmptyModule
