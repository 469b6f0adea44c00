/*
 * Empty class handed to SingleChoiceViewModelFactory as its module argument.
 */
package app.di2

public class SingleChoiceModule
