/*
 * Declares an empty class that StoreErrorViewModelFactory takes as its module.
 */
package app.di2

class StoreErrorModule
