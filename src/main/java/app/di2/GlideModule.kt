/*
 * Empty class whose instance GlideRequestManagerFactory receives as its module.
 */
package app.di2

class GlideModule
