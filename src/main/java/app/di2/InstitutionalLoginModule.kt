/*
 * Declares no members; InstitutionalLoginViewModelFactory2 takes an instance as its module
 * argument.
 */
package app.di2

class InstitutionalLoginModule {
}
