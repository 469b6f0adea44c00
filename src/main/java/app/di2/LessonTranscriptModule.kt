/*
 * Empty class passed as the module to both lesson transcript factories.
 */
package app.di2

class LessonTranscriptModule
