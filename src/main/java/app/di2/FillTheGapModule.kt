/*
 * An empty class; its instances carry no state or behaviour.
 */
package app.di2

class FillTheGapModule
