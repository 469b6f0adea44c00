package com.google.firebase.datatransport;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Stand-in for firebase-datatransport's qualifier, named by the messaging registrar (the library itself is not served). */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface TransportBackend {}
