package com.belriria.student.network.error

import java.io.IOException

/**
 * A successful response that should carry a body arrived without one.
 */
class EmptyResponseBodyError : IOException("Empty response body")
