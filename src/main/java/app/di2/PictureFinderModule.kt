/*
 * Empty module; both picture finder view model factories take an instance.
 */
package app.di2

class PictureFinderModule {
}
