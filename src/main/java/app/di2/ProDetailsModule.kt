/*
 * Empty class handed to ProDetailsViewModelFactory as its module argument.
 */
package app.di2

public class ProDetailsModule
