/*
 * Empty class, passed as a constructor argument to both pronunciation view model factories.
 */
package app.di2

class PronunciationModule
