package app.di2

/**
 * Holds no bindings; each subcomponent of the info screen gets a new one, passed through to the
 * screen's view model factory.
 */
class InfoModule {

}
