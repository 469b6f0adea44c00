/*
 * Empty class handed to UpdateVersionViewModelFactory as its module argument.
 */
package app.di2

public class UpdateVersionModule
