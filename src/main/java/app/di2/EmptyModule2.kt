/*
 * Declares a second class without members, state or behavior.
 */
package app.di2

class EmptyModule2
