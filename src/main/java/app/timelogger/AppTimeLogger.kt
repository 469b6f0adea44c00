/*
 * Makes the in-app time logger a lifecycle observer, so it gets lifecycle callbacks.
 */
package app.timelogger

import androidx.lifecycle.DefaultLifecycleObserver

interface AppTimeLogger: DefaultLifecycleObserver
