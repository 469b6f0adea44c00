/*
 * Empty class handed to the network factories as their module argument.
 */
package app.di2

public class NetworkModule
