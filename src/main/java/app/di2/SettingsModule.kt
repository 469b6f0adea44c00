/*
 * An empty class; SettingsFragmentViewModelFactory takes an instance of it as its module argument.
 */
package app.di2

class SettingsModule
