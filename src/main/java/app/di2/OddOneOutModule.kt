package app.di2

/**
 * Empty holder type passed to the odd-one-out view model factories.
 */
public class OddOneOutModule
