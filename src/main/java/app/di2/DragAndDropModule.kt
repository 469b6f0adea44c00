/*
 * Declares an empty class with no members and no annotations.
 */
package app.di2

class DragAndDropModule
