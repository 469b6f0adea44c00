package app.di2

/**
 * Empty holder type passed to the true-or-false picture view model factories.
 */
public class TrueOrFalsePictureModule
