/*
 * Declares an empty class; it has no fields, methods or bindings.
 */
package app.di2

class UiModeSwitcherModule {

}
