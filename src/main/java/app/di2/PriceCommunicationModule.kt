/*
 * Declares an empty class that holds no fields, methods or bindings.
 */
package app.di2

class PriceCommunicationModule {

}
