/*
 * Empty class, taken as a constructor argument by LessonItemContainerViewModelFactory.
 */
package app.di2

class LessonItemContainerModule
