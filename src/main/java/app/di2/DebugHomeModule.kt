/*
 * Empty class with no properties, methods or supertypes.
 */
package app.di2

class DebugHomeModule
