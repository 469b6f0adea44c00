package app.di.modules

/**
 * Holds no bindings; each assignments subcomponent gets a new one, passed through to the screen's
 * providers.
 */
class AssignmentsModule {

}
