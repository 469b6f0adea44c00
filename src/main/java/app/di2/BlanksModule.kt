/*
 * An empty class with no members, annotations or constructor parameters.
 */
package app.di2

class BlanksModule
