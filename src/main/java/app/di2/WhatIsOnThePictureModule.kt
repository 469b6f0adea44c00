/*
 * Declares WhatIsOnThePictureModule as an empty class with no members.
 */
package app.di2

public class WhatIsOnThePictureModule
