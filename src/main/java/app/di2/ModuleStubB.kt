/*
 * Declares an empty class that has no members, fields or methods.
 */
package app.di2

class ModuleStubB
