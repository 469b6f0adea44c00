package app.di2

/** The lesson content screen's module: its view models come from the factories in this package. */
class LessonContentModule
